// Example start: does the loader's part at server start, and no more. Run after the build with
//   java -DgameDir=run -cp target/classes example/ServerStart.java
import com.ts48.economyrpg.EconomyRPG;

public class ServerStart {

    public static void main(String[] args) {
        // Constructing the mod runs ConfigLoader.load, as the loader would.
        new EconomyRPG();
    }
}
