/*
 * Mutable row model for the server list. It is either a section header, which has section true and
 * only its name set, or a server with a name, a drawable name for GarneLiaApp.getIconResource and
 * a required access level. MainActivity flips the bookmarked and selected flags on these shared
 * objects.
 */
package com.garnelia;

public class ServerInfo {
    private String name;
    private String icon;
    /**
     * Compared with GarneLiaApp.getAccessLevel; 0 means every user can use it.
     */
    private int requiredLevel;
    private boolean section;
    private boolean bookmarked;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getRequiredLevel() {
        return requiredLevel;
    }

    public void setRequiredLevel(int requiredLevel) {
        this.requiredLevel = requiredLevel;
    }

    public boolean isSection() {
        return section;
    }

    public void setSection(boolean section) {
        this.section = section;
    }

    public boolean isBookmarked() {
        return bookmarked;
    }

    public void setBookmarked(boolean bookmarked) {
        this.bookmarked = bookmarked;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
