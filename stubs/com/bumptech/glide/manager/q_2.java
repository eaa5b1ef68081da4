// Stand-in for the obfuscated MQTT manager: a_5 tells whether it is active.
package com.bumptech.glide.manager;

public class q_2 {
    public boolean a_5;
}
