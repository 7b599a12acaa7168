/*
 * Pairs the two strings AdapterSetting binds to a row's primary and secondary text views.
 */
package com.beldevik.keyboardpiaonoperfectrealpiano.classes;

class ItemAdp {
    public String primary;
    public String secondary;

    public ItemAdp(String primary, String secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
