// Stand-in for thoughtbot's group-row click listener.
package com.thoughtbot.expandablerecyclerview.listeners;

public interface OnGroupClickListener {
    /** Returns true when the group at that list position is open after the click. */
    boolean onGroupClick(int flatPosition);
}
