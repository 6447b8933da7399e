/*
 * Clears the signed-in flag as soon as the screen is created. A tap with both fields non-empty
 * sets the flag, opens Home and finishes this screen, so back does not return to it. If either
 * field is empty, the tap only shows a toast.
 */
package com.brinoro.jobsinsingapore;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opening this screen signs the user out. Any filled e-mail and password sign in: this plain
 * stand-in calls no sign-in service.
 */
public class SignInActivity extends AppCompatActivity {

    EditText edt_email, edt_password;
    MyApplication App;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        App = MyApplication.getInstance();
        // This runs in onCreate, so every creation signs the user out, including a recreation
        // after rotation.
        App.saveIsLogin(false);
        edt_email = findViewById(R.id.edt_email);
        edt_password = findViewById(R.id.edt_password);

        findViewById(R.id.btn_sign_in).setOnClickListener(v -> {
            if (edt_email.getText().toString().isEmpty() || edt_password.getText().toString().isEmpty()) {
                Toast.makeText(SignInActivity.this, "Enter your e-mail and password", Toast.LENGTH_SHORT).show();
                return;
            }
            App.saveIsLogin(true);
            startActivity(new Intent(SignInActivity.this, Home.class));
            finish();
        });
    }
}
