/*
 * Stand-in for the EmojiRelease module (com.sqk.emojirelease, not served by any registry), not
 * the module itself: a small working replacement with only the members this app calls. It shows
 * the text as it is; emoji sent as Unicode characters are drawn by the system font.
 */
package com.sqk.emojirelease;

import android.content.Context;
import android.widget.TextView;

import java.io.IOException;

public class EmojiUtil {
    public static void handlerEmojiText(TextView textView, String content, Context context)
            throws IOException {
        textView.setText(content == null ? "" : content);
    }
}
