/*
 * Linear search for a value in an int array; an empty array gives false.
 */
package unnamed;

public final class IntArrays {
    public static boolean contains(int value, int[] array) {
        for (int item : array) {
            if (item == value) {
                return true;
            }
        }
        return false;
    }
}
