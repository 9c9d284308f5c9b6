/*
 * Firebase Realtime Database record with two public string fields. FirebaseHelper writes it under
 * users/<id> and reads Data2 back; stored properties with no matching field are ignored on read.
 */
package com.android.mylibrary.Bean;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class User {

    public String Data1;
    public String Data2;

    public User() {
        // Default constructor required for calls to DataSnapshot.getValue(User.class)
    }

    public User(String data1, String data2) {
        this.Data1 = data1;
        this.Data2 = data2;
    }

}
