// Stand-in for appcompat's ActionMode (renamed actions.ActionModeHandle); written from its callers here.
package actions;

public class ActionModeHandle {
}
