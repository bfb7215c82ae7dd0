package unnamed;

public class FloatingBallController {
}
