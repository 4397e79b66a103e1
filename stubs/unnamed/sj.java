package unnamed;

/** Stand-in for the ad SDK's ad request and its builder a. */
public class sj {

    public static class a {
        public sj a() {
            return new sj();
        }
    }
}
