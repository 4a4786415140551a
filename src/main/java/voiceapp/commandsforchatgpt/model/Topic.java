/*
 * Holds one topic's id, name, icon string, groups and two flags, set once by the constructor and
 * read back through getters; the groups list is stored as passed, not copied.
 */
package voiceapp.commandsforchatgpt.model;

import java.io.Serializable;
import java.util.List;

/**
 * One topic of the raw JSON data. Serializable, since it travels to TopicActivity as an extra.
 */
public class Topic implements Serializable {
    private final String id;
    private final String name;
    private final String icon;
    /**
     * Serializing a topic needs this list object and every Group in it to be serializable, or it
     * throws NotSerializableException.
     */
    private final List<Group> groups;
    private final boolean updated;
    private final boolean isNew;

    public Topic(String id, String name, String icon, List<Group> groups, boolean updated, boolean isNew) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.groups = groups;
        this.updated = updated;
        this.isNew = isNew;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public List<Group> getGroups() {
        return groups;
    }

    public boolean isUpdated() {
        return updated;
    }

    public boolean isNew() {
        return isNew;
    }
}
