/*
 * Holds only the list; if it is left unset, it stays null.
 */
package unnamed;

import java.util.List;

/** The root of dalroren.json. */
public class AdhyayData {
    public List<Adhyay> adhyayList;
}
