/*
 * Spells out a whole number by splitting off crores, lakhs, thousands and hundreds recursively,
 * then trims the trailing space.
 */
package com.lanbefen.constants;

/** Writes a whole rupee amount in words, in the Indian system (thousand, lakh, crore). */
public class AmountToWords {

    /**
     * The numbers 0 to 19 have their own names; index 0 is empty, so 20 gives "Twenty", not
     * "Twenty Zero".
     */
    private static final String[] ONES = {"", "One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine",
            "Ten", "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen", "Seventeen", "Eighteen",
            "Nineteen"};
    private static final String[] TENS = {"", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty", "Seventy", "Eighty",
            "Ninety"};

    /**
     * Zero is handled on its own, because words(0) returns an empty string; negatives recurse on
     * the positive value.
     */
    public static String convert(int n) {
        if (n == 0) return "Zero";
        if (n < 0) return "Minus " + convert(-n);
        return words(n).trim();
    }

    public static String toWords(int n) {
        return convert(n);
    }

    /**
     * Example: 125000 gives "One" + " Lakh " + words(25000), which is "Twenty Five Thousand ", and
     * convert trims the end. Above 99 crore, the crore count is spelled the same way, e.g. "Two
     * Hundred Fourteen Crore …".
     */
    private static String words(int n) {
        if (n < 20) return ONES[n];
        if (n < 100) return TENS[n / 10] + " " + ONES[n % 10];
        if (n < 1000) return ONES[n / 100] + " Hundred " + words(n % 100);
        if (n < 100000) return words(n / 1000).trim() + " Thousand " + words(n % 1000);
        if (n < 10000000) return words(n / 100000).trim() + " Lakh " + words(n % 100000);
        return words(n / 10000000).trim() + " Crore " + words(n % 10000000);
    }
}
