/*
 * Fields only, with no checks, so any list left unset stays null.
 */
package unnamed;

import java.util.List;

/** One adhyay of dalroren.json: its name, its sloks and their translations. */
public class Adhyay {
    public String name;
    public List<String> sloks;
    public List<String> translations;
}
