/* Stand-in for the database holder DBFlow's processor generates; the app declares no tables. */
package com.raizlabs.android.dbflow.config;

public final class GeneratedDatabaseHolder extends DatabaseHolder {
}
