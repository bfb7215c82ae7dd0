package unnamed;

/**
 * Direction tests for a swipe angle in degrees, as the touch handler measures it: atan2(dx, dy)
 * plus 180, so left is 90, down 180, right 270 and up 360 (or 0). Each diagonal owns the 45
 * degrees around its middle; the four cardinal directions own a quarter each, so with the
 * diagonals tested first they keep what is left.
 */
public final class GestureAngles {
    // Set from the ball's floatingEnabled flag at touch-down.
    public boolean enabled;

    public static boolean isUp(int degrees) {
        return degrees >= 315 || degrees <= 45;
    }

    public static boolean isLeft(int degrees) {
        return degrees > 45 && degrees <= 135;
    }

    public static boolean isDown(int degrees) {
        return degrees > 135 && degrees <= 225;
    }

    public static boolean isRight(int degrees) {
        return degrees > 225 && degrees < 315;
    }

    public static boolean isUpLeft(int degrees) {
        return degrees > 22 && degrees < 68;
    }

    public static boolean isDownLeft(int degrees) {
        return degrees > 112 && degrees < 158;
    }

    public static boolean isDownRight(int degrees) {
        return degrees > 202 && degrees < 248;
    }

    public static boolean isUpRight(int degrees) {
        return degrees > 292 && degrees < 338;
    }
}
