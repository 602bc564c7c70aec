/*
 * Extends RadioGroup's single choice to RadioButtons nested at any depth inside ViewGroups placed
 * directly in this group. When such a ViewGroup is added, its subtree is searched. Each button
 * found gets an id if it has none, plus a checked-change listener that routes a check into
 * check(int). When the ViewGroup is removed, those listeners are cleared. The overridden
 * check(int) uses a flag to stop re-entrant calls while RadioGroup updates button states.
 */
package seldanix.evreni.apk.components;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;

/**
 * RadioGroup that works with buttons containing in other Views.
 */
public class MultiRowsRadioGroup extends RadioGroup {

    /**
     * True only while super.check runs; any check call made during that time returns without
     * effect.
     */
    private boolean checking;

    public MultiRowsRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        checking = false;
        setupHierarchyListener();
    }

    /**
     * Returns a new list, empty for a null group, filled in layout order by collectRadioButtons.
     */
    private ArrayList<RadioButton> getRadioButtons(ViewGroup viewGroup) {
        if (viewGroup == null) {
            return new ArrayList<>();
        }
        ArrayList<RadioButton> radioButtons = new ArrayList<>();
        collectRadioButtons(viewGroup, radioButtons);
        return radioButtons;
    }

    private void setupHierarchyListener() {
        setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {

                // Only ViewGroups added directly to this group are scanned, and only at that
                // moment, so buttons put into them later get no id or listener. A RadioButton
                // added directly is not handled by this branch.
                if (parent == MultiRowsRadioGroup.this && child instanceof ViewGroup) {
                    ArrayList<RadioButton> radioButtons = getRadioButtons((ViewGroup) child);
                    for (final RadioButton radioButton : radioButtons) {
                        //give buttons without an id their own id
                        int id = radioButton.getId();
                        // RadioGroup tracks the selection by id, so a button left at NO_ID could
                        // not be selected. API 17 and up uses generateViewId; older releases fall
                        // back to the button's hashCode.
                        if (id == View.NO_ID) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                id = View.generateViewId();
                            } else {
                                id = radioButton.hashCode();
                            }
                            radioButton.setId(id);
                        }
                        // A button already checked in the layout claims the selection. If two are
                        // checked, the later one wins, because check unchecks the previously
                        // checked id.
                        if (radioButton.isChecked()) {
                            check(id);
                        }
                        // Replaces any listener the button had. Unchecked events are ignored,
                        // because RadioGroup.check clears the old button itself.
                        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if (isChecked) {
                                    //to avoid recursion
                                    radioButton.setOnCheckedChangeListener(null);
                                    check(buttonView.getId());
                                    radioButton.setOnCheckedChangeListener(this);
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                // Clears the listener of every button in the removed ViewGroup, so those buttons
                // no longer drive this group.
                if (parent == MultiRowsRadioGroup.this && child instanceof ViewGroup) {
                    ArrayList<RadioButton> radioButtons = getRadioButtons((ViewGroup) child);
                    for (RadioButton radioButton : radioButtons) {
                        radioButton.setOnCheckedChangeListener(null);
                    }
                }
            }
        });
    }

    /**
     * Depth-first walk: a RadioButton is taken as a leaf, any other ViewGroup is descended into,
     * and other views are skipped.
     */
    private void collectRadioButtons(ViewGroup viewGroup, ArrayList<RadioButton> radioButtons) {
        int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof RadioButton) {
                radioButtons.add((RadioButton) child);
            } else if (child instanceof ViewGroup) {
                collectRadioButtons((ViewGroup) child, radioButtons);
            }
        }
    }

    @Override
    public void check(int id) {
        // Example: button A's listener calls check(A). super.check then unchecks the previous
        // button and marks A, and any check call fired by those state changes finds checking true
        // and returns.
        if (checking) {
            return;
        }
        checking = true;
        super.check(id);
        checking = false;
    }
}
