package com.brinoro.jobsinsingapore;

import androidx.appcompat.app.AppCompatActivity;

public class CategoryItemActivity extends AppCompatActivity {
}
