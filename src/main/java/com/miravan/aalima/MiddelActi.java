/*
 * Shows the middle screen from its layout and wires its one button to start speacking without
 * finishing this screen.
 */
package com.miravan.aalima;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * The screen that Starting's skip button opens; its button leads on to speacking.
 */
public class MiddelActi extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acti__middel);
        // The lookup must follow setContentView, since until then there is no btnnext view to
        // find.
        Button nextButton = findViewById(R.id.btnnext);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MiddelActi.this, speacking.class));
            }
        });
    }
}
