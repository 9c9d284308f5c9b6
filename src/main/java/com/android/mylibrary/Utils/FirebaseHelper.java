/*
 * Connects the Firebase Realtime Database to Unity through one eagerly created singleton. It
 * writes User records under users/<userId> and watches one such node at a time. getUser moves a
 * single reused ValueEventListener from the previously watched reference to the new one. Every
 * change to the watched node becomes a restore message sent to the Unity object SDKHelper through
 * SDKCallback.
 */
package com.android.mylibrary.Utils;

import android.util.Log;

import androidx.annotation.NonNull;

import com.android.mylibrary.Bean.User;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.unity3d.player.UnityPlayer;

public class FirebaseHelper {
    private static FirebaseHelper mHelper = new FirebaseHelper();

    private final String TAG = "Firebase";

    /**
     * Created on the first getUser and reused for every later node, which is what lets
     * removeEventListener detach it from the old reference.
     */
    private ValueEventListener userListener;

    private DatabaseReference userReference;

    private FirebaseHelper() {
    }

    public static FirebaseHelper getIntance(){
        return mHelper;
    }

    public void CallUnity(String callName, String data) {
        UnityPlayer.UnitySendMessage("SDKHelper", "SDKCallback", data);
    }

    public void getUser(String userId) {
        DatabaseReference mPostReference = FirebaseDatabase.getInstance().getReference("users").child(userId);

        if (userListener == null) {
            userListener = new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    Log.d(TAG, "ValueEventListener onDataChange is: " + snapshot.getChildrenCount());
                    try {
                        // A missing node gives a null User, so reading Data2 throws and the catch
                        // below only logs it; no message reaches Unity then.
                        User user = snapshot.getValue(User.class);
                        // Example: Data2 "abc" becomes "PL_IAP:PL_Restore,0,abc".
                        String callbackData = "PL_IAP:PL_Restore,0," + user.Data2;
                        CallUnity("CallBack", callbackData);
                    } catch (Exception e) {
                        Log.d(TAG, "ValueEventListener Error" + e);
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {
                }
            };
        }
        // Unregister Listener from the node of the previous call
        if (userReference != null) {
            userReference.removeEventListener(userListener);
        }
        userReference = mPostReference;

        // Add ValueEventListener to the databaseReference
        // ValueEventListener is a listener which will call
        // onDataChange method when data changes in the tree.
        mPostReference.addValueEventListener(userListener);
    }

    /**
     * setValue replaces the whole node at users/<userId> with the two public fields of the new
     * User.
     */
    public void writeNewUser(String userId, String data1, String data2) {
        User user = new User(data1, data2);

        FirebaseDatabase.getInstance().getReference("users").child(userId).setValue(user);
    }
}
