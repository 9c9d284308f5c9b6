package com.zenratra.auth;

import com.zenratra.auth.m.YFUser;

/**
 * Told by AuthManager when the signed-in user changes (another user id, or none after signOut).
 */
public interface AuthStateChangedListener {
    /**
     * @param user the user now signed in; null when nobody is
     */
    void onAuthStateChanged(YFUser user);
}
