package voiceapp.commandsforchatgpt.model;

import java.io.Serializable;
import java.util.List;

/**
 * A block of a topic: its commands and the tip (HTML) shown under them.
 */
public class Group implements Serializable {
    private final String tip;
    private final List<String> commands;

    public Group(String tip, List<String> commands) {
        this.tip = tip;
        this.commands = commands;
    }

    public String getTip() {
        return tip;
    }

    public List<String> getCommands() {
        return commands;
    }
}
