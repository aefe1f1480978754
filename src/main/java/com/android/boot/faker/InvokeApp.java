/*
 * Adds no behaviour to the platform Application; it only subclasses it.
 */
package com.android.boot.faker;

import android.app.Application;

public class InvokeApp extends Application {
}
