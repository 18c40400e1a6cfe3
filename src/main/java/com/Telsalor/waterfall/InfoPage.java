package com.Telsalor.waterfall;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the app's privacy information, opened from SecongPage's PrivacyClick.
 */
public class InfoPage extends AppCompatActivity {

    public InfoPage() {
        super(R.layout.activity_info_page);
    }
}
