package com.raltaro.question.vip;

import androidx.appcompat.app.AppCompatActivity;

/** The VIP purchase screen (its purchase comes with issue 4). */
public class VIPActivity extends AppCompatActivity {
}
