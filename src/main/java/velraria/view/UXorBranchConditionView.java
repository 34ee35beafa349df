/*
 * Window that edits the condition of a UXorBranch: a combo box picks the branch type by index, and
 * a text field holds the expression. The combo index is read throughout as an XorBranchType
 * ordinal, so the names from UXorBranch.getXorBranchTypeNames must line up with that enum. The
 * one-argument constructor copies the branch's values into the widgets. The combo's item listener
 * keeps the expression field enabled only for True. OK writes the choice back into the same
 * UXorBranch instance and then disposes the window, while Cancel disposes without writing.
 */
package velraria.view;

import com.mxgraph.util.mxResources;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

import velraria.VelrariaApp;
import velraria.XorBranchType;
import velraria.templateCommands.UXorBranch;

public class UXorBranchConditionView extends JFrame {

    /**
     * The branch being edited; OK changes it in place, so whoever passed it in sees the new type
     * and expression once the window closes.
     */
    private UXorBranch xorBranch;

    /**
     * Shows the form on its own. xorBranch stays null here, so OK has nothing to write to; main
     * opens the form on a new UXorBranch instead.
     */
    public UXorBranchConditionView() {
        initComponents();
    }

    /**
     * Builds the widgets first because the fields filled below are created in initComponents, then
     * loads the branch's expression and type into them.
     */
    public UXorBranchConditionView(UXorBranch xorBranch) {

        initComponents();

        this.xorBranch = xorBranch;

        jTextFieldExpressionIfTrue.setText(xorBranch.getExpression());

        // Replaces the two placeholder items from initComponents with the names from UXorBranch,
        // so setSelectedIndex below indexes that list.
        jComboBoxXorBranchType.setModel(new DefaultComboBoxModel<String>(UXorBranch.getXorBranchTypeNames()));
        // If the stored type equals the index the new model already selects, no item event fires,
        // so the field's enabled state is also set directly below rather than left to the
        // listener; an index outside the list makes setSelectedIndex throw
        // IllegalArgumentException.
        jComboBoxXorBranchType.setSelectedIndex(xorBranch.getXorBranchType());

        // The expression is only editable for the "true" branch type
        if (jComboBoxXorBranchType.getSelectedIndex() == XorBranchType.True.ordinal()) {
            jTextFieldExpressionIfTrue.setEnabled(true);
        } else if (jComboBoxXorBranchType.getSelectedIndex() == XorBranchType.False.ordinal()) {
            // An index matching neither ordinal leaves the field as it was, which is enabled by
            // default.
            jTextFieldExpressionIfTrue.setEnabled(false);
        }
    }

    public UXorBranch getXorBranch() {
        return xorBranch;
    }

    /**
     * Creates the widgets, takes their texts from the VelrariaApp resource map for this class,
     * wires each event to its handler method below, and lays them out.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jButtonCancel = new JButton();
        jComboBoxXorBranchType = new JComboBox<String>();
        jButtonOK = new JButton();
        jLabelIf = new JLabel();
        jLabelExpressionIfTrue = new JLabel();
        jTextFieldExpressionIfTrue = new JTextField();

        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        ResourceMap resourceMap = Application.getInstance(VelrariaApp.class).getContext().getResourceMap(UXorBranchConditionView.class);
        setTitle(resourceMap.getString("Form.title")); // NOI18N
        setName("Form"); // NOI18N

        jButtonCancel.setText(resourceMap.getString("jButtonCancel.text")); // NOI18N
        jButtonCancel.setName("jButtonCancel"); // NOI18N
        jButtonCancel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButtonCancelActionPerformed(evt);
            }
        });

        // Placeholder items only; the one-argument constructor swaps in the names from UXorBranch.
        jComboBoxXorBranchType.setModel(new DefaultComboBoxModel<String>(new String[]{"Verdadeiro", "Falso"}));
        jComboBoxXorBranchType.setName("jComboBoxXorBranchType"); // NOI18N
        // A change fires both a deselect and a select event; the handler reads only the current
        // index, so the second call just sets the same state again.
        jComboBoxXorBranchType.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent evt) {
                jComboBoxXorBranchTypeItemStateChanged(evt);
            }
        });

        jButtonOK.setText(resourceMap.getString("jButtonOK.text")); // NOI18N
        jButtonOK.setName("jButtonOK"); // NOI18N
        jButtonOK.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButtonOKActionPerformed(evt);
            }
        });

        jLabelIf.setText(resourceMap.getString("jLabelIf.text")); // NOI18N
        jLabelIf.setName("jLabelIf"); // NOI18N

        jLabelExpressionIfTrue.setText(resourceMap.getString("jLabelExpressionIfTrue.text")); // NOI18N
        jLabelExpressionIfTrue.setName("jLabelExpressionIfTrue"); // NOI18N

        // The resource text is only a starting value; the one-argument constructor overwrites it
        // with the branch's expression.
        jTextFieldExpressionIfTrue.setText(resourceMap.getString("jTextFieldExpressionIfTrue.text")); // NOI18N
        jTextFieldExpressionIfTrue.setName("jTextFieldExpressionIfTrue"); // NOI18N

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // One column: labels and combo above a 198-pixel expression field, with OK and Cancel side
        // by side under it, and a 22-pixel gap on the right.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(jTextFieldExpressionIfTrue, GroupLayout.PREFERRED_SIZE, 198, GroupLayout.PREFERRED_SIZE).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jComboBoxXorBranchType, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jLabelIf).addComponent(jLabelExpressionIfTrue)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 22, Short.MAX_VALUE)).addGroup(layout.createSequentialGroup().addComponent(jButtonOK).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED))).addComponent(jButtonCancel))).addGap(22, 22, 22)));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addContainerGap().addComponent(jLabelIf).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jComboBoxXorBranchType, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jLabelExpressionIfTrue).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jTextFieldExpressionIfTrue, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(11, 11, 11).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jButtonCancel).addComponent(jButtonOK)).addContainerGap()));

        pack();
    }// </editor-fold>

    /**
     * Closes without touching xorBranch, so whatever was changed in the widgets is dropped.
     */
    private void jButtonCancelActionPerformed(ActionEvent evt) {
        dispose();
    }

    private void jComboBoxXorBranchTypeItemStateChanged(ItemEvent evt) {
        if (jComboBoxXorBranchType.getSelectedIndex() == XorBranchType.True.ordinal()) {
            jTextFieldExpressionIfTrue.setEnabled(true);
        } else if (jComboBoxXorBranchType.getSelectedIndex() == XorBranchType.False.ordinal()) {
            jTextFieldExpressionIfTrue.setEnabled(false);
        }
    }

    private void jButtonOKActionPerformed(ActionEvent evt) {
        // Stores the combo index as the type; the check below reads it back through the getter, so
        // it tests the value the branch now holds.
        xorBranch.setXorBranchType(jComboBoxXorBranchType.getSelectedIndex());

        // Only a True branch takes the text; for False, the expression already in the branch is
        // kept as it was, not cleared.
        if (xorBranch.getXorBranchType() == XorBranchType.True.ordinal()) {
            xorBranch.setExpression(jTextFieldExpressionIfTrue.getText());
        }

        dispose();
    }

    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                // Opens on a new UXorBranch, so OK has a branch to write to, with the bundle of the
                // type names loaded.
                mxResources.add("velraria.resources.i18n.editor");
                new UXorBranchConditionView(new UXorBranch()).setVisible(true);
            }
        });
    }
    /**
     * Widgets created in initComponents; each is null until it runs, which is why both
     * constructors call it first.
     */
    private JButton jButtonCancel;
    private JButton jButtonOK;
    private JComboBox<String> jComboBoxXorBranchType;
    private JLabel jLabelExpressionIfTrue;
    private JLabel jLabelIf;
    private JTextField jTextFieldExpressionIfTrue;
    // End of variables declaration
}
