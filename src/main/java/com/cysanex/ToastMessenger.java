/*
 * Shows a fixed notice as five long toasts and offers a helper that posts a native-library load to
 * the current thread's Looper. DoSmth calls the two-argument showToasts, which builds the text
 * from one-character helpers that each add one to the shared callCount.
 */
package com.cysanex;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

public final class ToastMessenger extends Activity {
    /**
     * Toast.makeText needs a thread with a Looper, normally the main thread. Any Exception from
     * building or showing the toasts is printed and swallowed, so callers never see a failure.
     */
    public static void DoSmth(Context context) {
        try {
            // The int only picks the two-argument overload, which never reads it, so the value
            // changes nothing.
            showToasts(context,3);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Each message built in showToasts makes 40 helper calls, so one DoSmth call adds 200 here.
     */
    private static int callCount = 0;

    /**
     * Every helper like this returns one character and adds one to callCount, so the count rises
     * once per character assembled.
     */
    private static String charThree() {
        callCount++;
        return "3";
    }

    private static String charA() {
        callCount++;
        return "a";
    }

    private static String charOne() {
        callCount++;
        return "1";
    }

    private static String charLowerB() {
        callCount++;
        return "b";
    }

    private static String charLowerL() {
        callCount++;
        return "l";
    }

    private static String charC() {
        callCount++;
        return "c";
    }

    private static String charUpperB() {
        callCount++;
        return "B";
    }

    private static String charD() {
        callCount++;
        return "d";
    }

    private static String charY() {
        callCount++;
        return "y";
    }

    private static String charP() {
        callCount++;
        return "p";
    }

    private static String charE() {
        callCount++;
        return "e";
    }

    private static String charT() {
        callCount++;
        return "t";
    }

    private static String charS() {
        callCount++;
        return "s";
    }

    private static String charDot() {
        callCount++;
        return ".";
    }

    private static String charI() {
        callCount++;
        return "i";
    }

    /**
     * U+2736 fits in one Java char, so this is still one call and one character.
     */
    private static String charStar() {
        callCount++;
        return "\u2736";
    }

    private static String charM() {
        callCount++;
        return "m";
    }

    private static String charUpperM() {
        callCount++;
        return "M";
    }

    private static String charF() {
        callCount++;
        return "f";
    }

    private static String charN() {
        callCount++;
        return "n";
    }

    private static String charO() {
        callCount++;
        return "o";
    }

    private static String charSpace() {
        callCount++;
        return " ";
    }

    private static String charX() {
        callCount++;
        return "x";
    }

    /**
     * Unlike the other helpers, this bumps countedUpperMCalls, not callCount.
     */
    private static String countedUpperM(){
        countedUpperMCalls++;
        return Character.toString('M');
    }

    /**
     * Starts at 195, not zero, and only countedUpperM changes it.
     */
    private static int countedUpperMCalls = 195;

    /**
     * Only advances countedUpperMCalls by one. The returned String is dropped and no toast is
     * shown.
     */
    private static void showToasts(Context context) {
        countedUpperM();
    }

    private static void showToasts(Context context, int ignored) {
        // Concatenation calls the helpers left to right. Each show() queues its toast, and the
        // system displays long toasts one after another rather than together.
        Toast.makeText(context, charUpperM() + charO() + charD() + charI() + charF() + charI() + charE() + charD() + charSpace() + charLowerB() + charY() + charSpace() + charStar() + charSpace() + charUpperB() + charO() + charLowerB() + charC() + charA() + charT() + charThree() + charOne() + charSpace() + charStar() + charSpace() + charM() + charI() + charN() + charT() + charS() + charDot() + charE() + charX() + charA() + charM() + charP() + charLowerL() + charE() + charSpace() + charStar(), Toast.LENGTH_LONG).show();
        Toast.makeText(context, charUpperM() + charO() + charD() + charI() + charF() + charI() + charE() + charD() + charSpace() + charLowerB() + charY() + charSpace() + charStar() + charSpace() + charUpperB() + charO() + charLowerB() + charC() + charA() + charT() + charThree() + charOne() + charSpace() + charStar() + charSpace() + charM() + charI() + charN() + charT() + charS() + charDot() + charE() + charX() + charA() + charM() + charP() + charLowerL() + charE() + charSpace() + charStar(), Toast.LENGTH_LONG).show();
        Toast.makeText(context, charUpperM() + charO() + charD() + charI() + charF() + charI() + charE() + charD() + charSpace() + charLowerB() + charY() + charSpace() + charStar() + charSpace() + charUpperB() + charO() + charLowerB() + charC() + charA() + charT() + charThree() + charOne() + charSpace() + charStar() + charSpace() + charM() + charI() + charN() + charT() + charS() + charDot() + charE() + charX() + charA() + charM() + charP() + charLowerL() + charE() + charSpace() + charStar(), Toast.LENGTH_LONG).show();
        Toast.makeText(context, charUpperM() + charO() + charD() + charI() + charF() + charI() + charE() + charD() + charSpace() + charLowerB() + charY() + charSpace() + charStar() + charSpace() + charUpperB() + charO() + charLowerB() + charC() + charA() + charT() + charThree() + charOne() + charSpace() + charStar() + charSpace() + charM() + charI() + charN() + charT() + charS() + charDot() + charE() + charX() + charA() + charM() + charP() + charLowerL() + charE() + charSpace() + charStar(), Toast.LENGTH_LONG).show();
        Toast.makeText(context, charUpperM() + charO() + charD() + charI() + charF() + charI() + charE() + charD() + charSpace() + charLowerB() + charY() + charSpace() + charStar() + charSpace() + charUpperB() + charO() + charLowerB() + charC() + charA() + charT() + charThree() + charOne() + charSpace() + charStar() + charSpace() + charM() + charI() + charN() + charT() + charS() + charDot() + charE() + charX() + charA() + charM() + charP() + charLowerL() + charE() + charSpace() + charStar(), Toast.LENGTH_LONG).show();
    }

    public static void ll() {
        // A Handler built with no arguments binds to the calling thread's Looper, so the
        // constructor throws if that thread has none.
        Handler handler = new Handler();
        Runnable task = new Runnable() {
            @Override
            public void run() {
                try {
                    // Only UnsatisfiedLinkError is caught here; any other Throwable escapes run()
                    // on the Looper thread.
                    System.loadLibrary("");
                } catch (UnsatisfiedLinkError ex) {
                    ex.printStackTrace();
                }
            }
        };

        // A zero delay still defers the task to a later pass of that Looper. A failed load is
        // printed and swallowed there, so the app carries on.
        handler.postDelayed(task, 0L);
    }
}
