/*
 * Small window that edits the number of paths of a UXorBranch for the TWO_WAY_BY_RNA decision
 * type. The one-argument constructor shows the branch's current number in the text field.
 * Confirmar marks the branch with that type, stores the typed text, and disposes the window. The
 * fechar action, bound through the application's ActionMap, closes without writing. main tries the
 * Nimbus look and feel before opening the window on a fresh UXorBranch.
 */
package velraria.view;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ActionMap;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

import velraria.VelrariaApp;
import velraria.commands.Decide;
import velraria.templateCommands.UXorBranch;

public class UXorBranchRnaView extends JFrame {

    /**
     * Edited in place by Confirmar; null after the no-argument constructor.
     */
    private UXorBranch xorBranch;

    public UXorBranchRnaView() {
        initComponents();
    }

    /**
     * initComponents must run first so jTextFieldNumber exists; the resource text it set there is
     * then replaced by the branch's value.
     */
    public UXorBranchRnaView(UXorBranch xorBranch) {
        initComponents();
        this.xorBranch = xorBranch;
        jTextFieldNumber.setText(this.xorBranch.getNumberOfPath());
    }

    public UXorBranch getXorBranch() {
        return xorBranch;
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jButtonConfirmar = new JButton();
        jLabelNumber = new JLabel();
        jButtonFechar = new JButton();
        jTextFieldNumber = new JTextField();

        // Closing this window disposes it, as the fechar button does.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        ResourceMap resourceMap = Application.getInstance(VelrariaApp.class).getContext().getResourceMap(UXorBranchRnaView.class);
        setTitle(resourceMap.getString("Form.title")); // NOI18N
        setName("Form"); // NOI18N

        jButtonConfirmar.setText(resourceMap.getString("jButtonConfirmar.text")); // NOI18N
        jButtonConfirmar.setName("jButtonConfirmar"); // NOI18N
        jButtonConfirmar.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButtonConfirmarActionPerformed(evt);
            }
        });

        jLabelNumber.setText(resourceMap.getString("jLabelNumber.text")); // NOI18N
        jLabelNumber.setName("jLabelNumber"); // NOI18N

        // Holds actions for this class's @Action methods, bound to this instance; "fechar"
        // resolves to the method near the end of the class.
        ActionMap actionMap = Application.getInstance(VelrariaApp.class).getContext().getActionMap(UXorBranchRnaView.class, this);
        // setAction copies the action's own text onto the button, so setText has to follow it for
        // the resource text to show.
        jButtonFechar.setAction(actionMap.get("fechar")); // NOI18N
        jButtonFechar.setText(resourceMap.getString("jButtonFechar.text")); // NOI18N
        jButtonFechar.setName("jButtonFechar"); // NOI18N

        jTextFieldNumber.setText(resourceMap.getString("jTextFieldNumber.text")); // NOI18N
        jTextFieldNumber.setName("jTextFieldNumber"); // NOI18N

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Label and field share the top row and Confirmar and Fechar the bottom row, with a fixed
        // 155-pixel gap between the rows.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(jButtonConfirmar, GroupLayout.DEFAULT_SIZE, 187, Short.MAX_VALUE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)).addGroup(layout.createSequentialGroup().addComponent(jLabelNumber).addGap(137, 137, 137))).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jTextFieldNumber, GroupLayout.DEFAULT_SIZE, 99, Short.MAX_VALUE).addComponent(jButtonFechar, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 99, Short.MAX_VALUE)).addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabelNumber).addComponent(jTextFieldNumber, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(155, 155, 155).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jButtonConfirmar).addComponent(jButtonFechar)).addContainerGap())
        );

        pack();
    }// </editor-fold>

    private void jButtonConfirmarActionPerformed(ActionEvent evt) {
        // The text is stored as typed, empty or not; the null test is the only guard, and no
        // number check happens here.
        if (jTextFieldNumber.getText() != null) {
            // The type is an ordinal of Decide.DecideType rather than XorBranchType, written into
            // the same int field that UXorBranchConditionView sets from its combo index.
            xorBranch.setXorBranchType(Decide.DecideType.TWO_WAY_BY_RNA.ordinal());
            xorBranch.setNumberOfPath(jTextFieldNumber.getText());
            dispose();
        }
    }

    public static void main(String args[]) {

        try {
            // Stops at the first installed look and feel named Nimbus; if none matches, the
            // current look and feel stays.
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // Each failure is only logged, and the window still opens with whatever look and feel
            // is in place.
            Logger.getLogger(UXorBranchRnaView.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(UXorBranchRnaView.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(UXorBranchRnaView.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(UXorBranchRnaView.class.getName()).log(Level.SEVERE, null, ex);
        }

        EventQueue.invokeLater(new Runnable() {

            public void run() {
                // Opens on a new UXorBranch, so confirming has a branch to write to.
                new UXorBranchRnaView(new UXorBranch()).setVisible(true);
            }
        });
    }

    @Action
    public void fechar() {
        dispose();
    }
    private JButton jButtonFechar;
    private JButton jButtonConfirmar;
    private JLabel jLabelNumber;
    private JTextField jTextFieldNumber;
    // End of variables declaration
}
