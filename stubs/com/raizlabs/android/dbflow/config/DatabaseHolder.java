/* Stand-in for DBFlow's DatabaseHolder (not served). */
package com.raizlabs.android.dbflow.config;

public abstract class DatabaseHolder {
}
