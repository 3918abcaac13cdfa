package com.quadevo.resif;

import android.app.Activity;

// Stand-in for the game's activity.
public class ResiMainGameActivity extends Activity {
}
