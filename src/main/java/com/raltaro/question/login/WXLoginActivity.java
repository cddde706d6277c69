package com.raltaro.question.login;

import androidx.appcompat.app.AppCompatActivity;

/** The sign-in screen (its sign-in comes with issue 4). */
public class WXLoginActivity extends AppCompatActivity {
}
