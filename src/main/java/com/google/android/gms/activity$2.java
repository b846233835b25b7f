/*
 * Positive-button listener for the dialog built in activity$1. It dismisses the dialog and then
 * shows a short toast whose text is produced the same way as there: a six-entry readEncoded slice
 * passed through decryptString and activity$5.decode.
 */
package com.google.android.gms;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Toast;

import unnamed.StringProtectedV1;

class activity$2 implements DialogInterface.OnClickListener {
    /**
     * Table read by readEncoded; only the slice 0–6 is used here.
     */
    private static short[] encodedChars = {};

    /**
     * Same positional mod-4 scheme as in activity$1, but with different XOR constants for
     * positions 0 to 2.
     */
    private static String decryptString(String str) {
        StringBuilder decoded = new StringBuilder();
        char[] chars = str.toCharArray();

        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    decoded.append((char) (chars[i] ^ 0xcb459f60));
                    break;
                case 1:
                    decoded.append((char) (chars[i] ^ 0x36e807fe));
                    break;
                case 2:
                    decoded.append((char) (chars[i] ^ 0xc4069c54));
                    break;
                default:
                    decoded.append((char) ~chars[i]);
                    break;
            }
        }
        return decoded.toString();
    }

    private static String readEncoded(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (encodedChars[start + i] ^ key);
        }
        return new String(chars);
    }

    @Override
    @StringProtectedV1
    public void onClick (
     DialogInterface dialog, int which )
    {
        dialog.dismiss();
        // Assumes the interface is a Dialog, as AlertDialog is, so its context can be used for the
        // toast after dismissal.
        Dialog dialog1 = ( Dialog ) dialog;
        Toast.makeText(dialog1.getContext (),
                activity$5.decode ( new byte[]{},
                        decryptString(readEncoded(0, 6, -31705)).intern(), -1.057670117E9),
                Toast.LENGTH_SHORT).show();
    }
}
