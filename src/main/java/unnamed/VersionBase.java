/*
 * The constructor splits the array once. Equality needs the exact same class and equal arrays, so
 * two subclasses with the same numbers are unequal. toString joins the numbers with dots up to the
 * first -1: {1, 2, -1, 4} prints "1.2", and an empty array prints "unknown".
 */
package unnamed;

import java.util.Arrays;

/**
 * A version made of numbers: major, minor and patch are the first three (-1 when absent), rest
 * the numbers after them.
 */
public abstract class VersionBase {
    public final int[] numbers;
    public final int major;
    public final int minor;
    public final int patch;
    public final int[] rest;

    public VersionBase(int[] numbers) {
        this.numbers = numbers;
        this.major = numbers.length > 0 ? numbers[0] : -1;
        this.minor = numbers.length > 1 ? numbers[1] : -1;
        this.patch = numbers.length > 2 ? numbers[2] : -1;
        // rest is a fresh copy, while numbers keeps the array that was passed in.
        this.rest = numbers.length > 3 ? Arrays.copyOfRange(numbers, 3, numbers.length) : new int[0];
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && Arrays.equals(this.numbers, ((VersionBase) other).numbers);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.numbers);
    }

    @Override
    public String toString() {
        if (this.numbers.length == 0) {
            return "unknown";
        }
        StringBuilder text = new StringBuilder();
        for (int number : this.numbers) {
            // A leading -1 stops the loop at once, so {-1} prints an empty string rather than
            // "unknown".
            if (number == -1) {
                break;
            }
            if (text.length() > 0) {
                text.append('.');
            }
            text.append(number);
        }
        return text.toString();
    }
}
