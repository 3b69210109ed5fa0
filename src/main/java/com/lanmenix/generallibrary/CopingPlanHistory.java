/*
 * Declares an empty activity type extending BaseActivity with click handling.
 */
package com.lanmenix.generallibrary;

import android.view.View;

public class CopingPlanHistory extends BaseActivity implements View.OnClickListener {}
