/*
 * Static helpers shared across the game: inclusive random integers from one shared Random, angle
 * wrapping, wall-clock time, a date string, parity, the default locale with a two-way language
 * choice, and locale-aware number formatting.
 */
package com.melbebex.emojirpg;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public abstract class GameUtils {

        static final Random random = new Random();

        /** Calculates a random Integer between pMin and pMax Value **/
        public static final int randomInt(int pMin, int pMax) {
                // Both bounds are inclusive: randomInt(1, 6) asks nextInt for 6 values, 0 to 5,
                // then adds 1. pMax must be at least pMin, or nextInt gets a bound of zero or less
                // and throws.
                int randomNumber = random.nextInt((pMax + 1) - pMin) + pMin;
                return randomNumber;
        }


        /** Rotation Angles must be between -/+ 720 at any time **/
        public static final float normalizeAngle(float pRotationAngle) {
                // Each loop strips whole steps of 720, so the result lies strictly between -720
                // and 720; 1500 becomes 60 and -800 becomes -80.
                if(pRotationAngle < 0) {
                        while(pRotationAngle <= -720f) pRotationAngle += 720f;
                } else if(pRotationAngle > 0) {
                        while(pRotationAngle >= 720f) pRotationAngle -= 720f;
                }

                return pRotationAngle;
        }

        public static final long currentTimeMillis() {
                long dateTime = new Date().getTime();
                return dateTime;
        }

        /** Returns the current year, month and day joined together **/
        public static final String dateStamp() {
                final String day   = String.valueOf(Calendar.getInstance().get(Calendar.DATE)),
                             month = String.valueOf(Calendar.getInstance().get(Calendar.MONTH)),
                             year  = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));

                return year + month + day;
        }

        /** Checks whether the number is even **/
        public static boolean isEven(int pSeed) {
                return pSeed % 2 == 0;
        }

        public static final String getLanguage() {
                // Any default locale starting with de, such as de_AT, maps to de, and every other
                // locale maps to en.
                return (Locale.getDefault().toString().startsWith("de") ? "de" : "en");
        }

        public static final Locale getLocale() {
                return Locale.getDefault();
        }

        public static final String formatNumber(int pNumber) {
                String formatedNumber;
                try {
                        formatedNumber = String.format(Localization.systemLocale,"%,d", pNumber);
                }
                catch(Exception e) {
                        // Any formatting failure still yields the plain digits.
                        formatedNumber = String.valueOf(pNumber);
                }

                return formatedNumber;
        }
}
