/*
 * Single-method callback that confirm dialogs store as their button actions.
 */
package mn.ai.bai88.controller;

public interface ChildScrListener {
    void onChildScrDismiss();
}
