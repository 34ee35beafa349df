/*
 * Swing form that edits one UMyWrite template: the one-argument constructor copies its ID, name,
 * write type, value and output file into the fields, the user edits them, and OK validates the
 * input and writes it back into that same object before closing. The write type is held as a
 * combo-box index and compared with MyWriteType ordinals, so the list order has to follow the enum
 * order. The label above the value field switches between the variable-name and attribute-name
 * texts, set by the constructor and again on each combo change. The file button picks a .txt path
 * and asks before taking an existing file, while Cancel or closing the window leaves the template
 * as it was, since only OK writes to it.
 */
package velraria.view;

import com.mxgraph.util.mxResources;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;

import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

import velraria.Template;
import velraria.VelrariaApp;
import velraria.ViewValidation;
import velraria.commands.MyWrite.MyWriteType;
import velraria.editor.DefaultFileFilter;
import velraria.templateCommands.UMyWrite;

public class UMyWriteView extends JFrame {

    /**
     * Builds the widgets with the default texts from the resource map and sets no template, so the
     * fields show only those defaults.
     */
    public UMyWriteView() {
        initComponents();
    }
    /**
     * The template being edited; it is assigned only in the one-argument constructor and written
     * only by the OK handler, which changes this object in place.
     */
    private UMyWrite myWrite;

    /**
     * Get the value of myWrite
     *
     * @return the value of myWrite
     */
    public UMyWrite getMyWrite() {
        return myWrite;
    }

    
    /**
     * Fills the form from the given template; initComponents runs first because every field it
     * sets is created there.
     */
    public UMyWriteView(UMyWrite write) {
        initComponents();
        
        this.myWrite = write;
        jTextFieldId.setText(write.getIdsim());
        jTextFieldName.setText(write.getName());
        // Replaces the two fixed entries from initComponents with the names from Template; the
        // stored type is used as an index into this list, so a value that is not -1 and not within
        // 0 to size minus one makes setSelectedIndex throw IllegalArgumentException.
        jComboBoxWriteType.setModel(new DefaultComboBoxModel(Template.getMyWriteTypeNames()));
        jComboBoxWriteType.setSelectedIndex(write.getMyWriteType());
        
        // The label is set here straight from the stored type; a type matching neither ordinal
        // leaves the resource-map text in place.
        if (write.getMyWriteType() == MyWriteType.VARIABLE.ordinal()) {
                jLabelWriteTypeName.setText(mxResources.get("variableName")+":");
        } else if (write.getMyWriteType() == MyWriteType.ATTRIBUTE.ordinal()) {
            jLabelWriteTypeName.setText(mxResources.get("attributeName")+":");
        }
        
        // Stored values may hold the token VELRARIA_SUM in place of '+', so the token is turned back
        // into '+' for display. A null value shows as an empty field.
        if (write.getValue() != null) {
            this.jTextFieldValue.setText(write.getValue().replace("VELRARIA_SUM", "+"));
        }
        else jTextFieldValue.setText("");
        // A null filename shows as an empty field, the same way as the value above.
        if (write.getFilename() != null) this.jTextFieldFilename.setText(write.getFilename());
        else this.jTextFieldFilename.setText("");
    }
    
    /**
     * Created by the field initializer, which runs before either constructor body, so it exists
     * before OK can be pressed; its isEmpty checks decide whether OK saves.
     */
    ViewValidation validar = new ViewValidation();
    

    /**
     * Creates every widget, loads each text from the UMyWriteView resource map under the key of
     * the component name plus ".text", wires the four listeners and lays out the form; both
     * constructors call it first because the other methods read these fields.
     */
    private void initComponents() {

        jTextFieldValue = new JTextField();
        jComboBoxWriteType = new JComboBox();
        jLabelOutputFile = new JLabel();
        jButtonFileChooser = new JButton();
        jTextFieldFilename = new JTextField();
        jTextFieldId = new JTextField();
        jLabelName = new JLabel();
        jLabelID = new JLabel();
        jLabelType = new JLabel();
        jLabelWriteTypeName = new JLabel();
        jTextFieldName = new JTextField();
        jButtonOK = new JButton();
        jButtonCancel = new JButton();

        // Closing the window from its title bar disposes it like Cancel.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setName("Form");
        ResourceMap resourceMap = Application.getInstance(VelrariaApp.class).getContext().getResourceMap(UMyWriteView.class);
        jTextFieldValue.setText(resourceMap.getString("jTextFieldValue.text")); // NOI18N
        jTextFieldValue.setName("jTextFieldValue"); // NOI18N

        // Placeholder entries; the one-argument constructor swaps in the names from Template.
        jComboBoxWriteType.setModel(new DefaultComboBoxModel(new String[] { "Attribute", "Variable" }));
        jComboBoxWriteType.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        jComboBoxWriteType.setName("jComboBoxWriteType"); // NOI18N
        jComboBoxWriteType.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jComboBoxWriteTypeActionPerformed(evt);
            }
        });

        jLabelOutputFile.setText(resourceMap.getString("jLabelOutputFile.text")); // NOI18N
        jLabelOutputFile.setName("jLabelOutputFile"); // NOI18N

        jButtonFileChooser.setText(resourceMap.getString("jButtonFileChooser.text")); // NOI18N
        jButtonFileChooser.setName("jButtonFileChooser"); // NOI18N
        jButtonFileChooser.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonFileChooserActionPerformed(evt);
            }
        });

        jTextFieldFilename.setText(resourceMap.getString("jTextFieldFilename.text")); // NOI18N
        jTextFieldFilename.setName("jTextFieldFilename"); // NOI18N

        jTextFieldId.setText(resourceMap.getString("jTextFieldId.text")); // NOI18N
        jTextFieldId.setName("jTextFieldId"); // NOI18N
        

        jLabelName.setText(resourceMap.getString("jLabelName.text")); // NOI18N
        jLabelName.setName("jLabelName"); // NOI18N

        jLabelID.setText(resourceMap.getString("jLabelID.text")); // NOI18N
        jLabelID.setName("jLabelID"); // NOI18N

        jLabelType.setText(resourceMap.getString("jLabelType.text")); // NOI18N
        jLabelType.setName("jLabelType"); // NOI18N

        jLabelWriteTypeName.setText(resourceMap.getString("jLabelWriteTypeName.text")); // NOI18N
        jLabelWriteTypeName.setName("jLabelWriteTypeName"); // NOI18N

        jTextFieldName.setText(resourceMap.getString("jTextFieldName.text")); // NOI18N
        jTextFieldName.setName("jTextFieldName"); // NOI18N

        jButtonOK.setText(resourceMap.getString("jButtonOK.text")); // NOI18N
        jButtonOK.setName("jButtonOK"); // NOI18N
        jButtonOK.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonOKActionPerformed(evt);
            }
        });

        jButtonCancel.setText(resourceMap.getString("jButtonCancel.text")); // NOI18N
        jButtonCancel.setName("jButtonCancel"); // NOI18N
        jButtonCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonCancelActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally the form is one left-aligned column: ID and Name side by side, then the
        // type, value and output-file rows, with the file button at the left of the last row and a
        // growing gap pushing the filename field and OK/Cancel to the right. The value field
        // starts 380 pixels wide and stretches with the window.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jTextFieldValue, GroupLayout.DEFAULT_SIZE, 380, Short.MAX_VALUE)
                        .addGroup(layout.createSequentialGroup()
                            .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jLabelID)
                                .addComponent(jTextFieldId, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jLabelName, GroupLayout.DEFAULT_SIZE, 341, Short.MAX_VALUE)
                                .addComponent(jTextFieldName, GroupLayout.PREFERRED_SIZE, 132, GroupLayout.PREFERRED_SIZE)))
                        .addComponent(jComboBoxWriteType, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabelType)
                        .addComponent(jLabelWriteTypeName)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(jButtonFileChooser)
                            .addPreferredGap(ComponentPlacement.RELATED, 42, Short.MAX_VALUE)
                            .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                                    .addComponent(jButtonOK)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(jButtonCancel))
                                .addComponent(jTextFieldFilename, GroupLayout.PREFERRED_SIZE, 253, GroupLayout.PREFERRED_SIZE)))
                        .addComponent(jLabelOutputFile))
                    .addContainerGap())
        );
        // Vertically the rows stack as ID/Name labels, their fields only 2 pixels below, type
        // label, combo, value label, value field, output-file label, then the filename above
        // OK/Cancel beside the file button; the closing gap prefers 88 pixels and takes up any
        // extra height.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabelID)
                        .addComponent(jLabelName))
                    .addGap(2, 2, 2)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jTextFieldId, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jTextFieldName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jLabelType)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jComboBoxWriteType, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jLabelWriteTypeName)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jTextFieldValue, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(4, 4, 4)
                    .addComponent(jLabelOutputFile)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(jTextFieldFilename, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                                .addComponent(jButtonCancel)
                                .addComponent(jButtonOK)))
                        .addComponent(jButtonFileChooser))
                    .addContainerGap(88, Short.MAX_VALUE))
        );
        // Sizes the window to the preferred sizes of this layout, as no fixed frame size is set in
        // this file.
        pack();
    }
    
    /**
     * Widgets created in initComponents; they are null until it runs.
     */
    private JButton jButtonCancel;
    private JButton jButtonFileChooser;
    private JButton jButtonOK;
    private JComboBox jComboBoxWriteType;
    private JLabel jLabelID;
    private JLabel jLabelName;
    private JLabel jLabelOutputFile;
    private JLabel jLabelType;
    private JLabel jLabelWriteTypeName;
    private JTextField jTextFieldFilename;
    private JTextField jTextFieldId;
    private JTextField jTextFieldName;
    private JTextField jTextFieldValue;

    /**
     * Relabels the value field whenever the type selection fires an action; an index matching
     * neither ordinal leaves the label as it was.
     */
    private void jComboBoxWriteTypeActionPerformed(ActionEvent evt) {                                                   
        if (jComboBoxWriteType.getSelectedIndex() == MyWriteType.VARIABLE.ordinal()) {
                jLabelWriteTypeName.setText(mxResources.get("variableName")+":");
        } else if (jComboBoxWriteType.getSelectedIndex() == MyWriteType.ATTRIBUTE.ordinal()) {
            jLabelWriteTypeName.setText(mxResources.get("attributeName")+":");
        }
    }                                                  

    /**
     * Lets the user pick the output file and copies its full path into the filename field; no
     * other field changes.
     */
    private void jButtonFileChooserActionPerformed(ActionEvent evt) {                                                   
        // The chooser opens in the JVM's working directory.
        String wd = System.getProperty("user.dir");
        JFileChooser fc = new JFileChooser(wd);
        // Offers a .txt filter in the chooser, and the approve button carries the saveFile text.
        FileFilter defaultFilter = new DefaultFileFilter(".txt", mxResources.get("txtfile") + " (.txt)");
        fc.addChoosableFileFilter(defaultFilter);
        int rc = fc.showDialog(null, mxResources.get("saveFile"));
        if (rc == JFileChooser.APPROVE_OPTION) {
            wd = fc.getSelectedFile().getParent();
        }
        // Only a chosen path ending in .txt, in any letter case, is taken: "Log.TXT" is accepted,
        // while "log.csv" or no selection leaves the field as it was, with no message.
        if (fc.getSelectedFile() != null && fc.getSelectedFile().getAbsolutePath().toLowerCase().endsWith(".txt")) {
            String filename = fc.getSelectedFile().getAbsolutePath();
            if (new File(filename).exists()) {
                // showConfirmDialog offers Yes, No and Cancel, and YES_OPTION has the same value
                // as OK_OPTION, so Yes keeps the path while No, Cancel or closing the dialog
                // returns with the field unchanged.
                if (JOptionPane.showConfirmDialog(this, mxResources.get("overwriteExistingFile")) != JOptionPane.OK_OPTION) {
                    return;
                }
            }
            
            // The field gets the path in its original letter case. The lower-cased copy is used
            // only for the .txt check above.
            jTextFieldFilename.setText(filename);
        }
    }                                                  


    /**
     * Validates the fields and, only if all pass, copies them into myWrite and closes the window;
     * on failure the window stays open and the template is left untouched.
     */
    private void jButtonOKActionPerformed(ActionEvent evt) {                                          

        //Validation
        boolean validation = true;
        
        // Each check runs only while validation is still true, because && stops at the first false
        // operand: with ID "7" and an empty name, the name check fails and the value and filename
        // checks are never called.
        validation = validation && !validar.isEmpty(jTextFieldId, "ID");
        validation = validation && !validar.isEmpty(jTextFieldName, mxResources.get("name"));
        // The value field is checked under the caption of the selected type; an index matching
        // neither ordinal skips the value check.
        if (jComboBoxWriteType.getSelectedIndex() == MyWriteType.VARIABLE.ordinal()) {
            validation = validation && !validar.isEmpty(jTextFieldValue, mxResources.get("variableName"));
        } else if (jComboBoxWriteType.getSelectedIndex() == MyWriteType.ATTRIBUTE.ordinal()) {
            validation = validation && !validar.isEmpty(jTextFieldValue, mxResources.get("attributeName"));
        } 
        // A typed path is accepted here as long as it is not empty, without the .txt test that the
        // file button applies.
        validation = validation && !validar.isEmpty(jTextFieldFilename, mxResources.get("filename"));
        
        if (validation) {
        
            myWrite.setIdsim(jTextFieldId.getText());
            myWrite.setName(jTextFieldName.getText());
            // Stores the combo index itself, so it stays comparable with MyWriteType ordinals and
            // can be passed back to setSelectedIndex when the form next opens.
            myWrite.setMyWriteType(jComboBoxWriteType.getSelectedIndex());
            
            // Variable and attribute values are stored as typed; for any other index "+" becomes
            // the VELRARIA_SUM token, the reverse of the constructor's display step, so "a+b" is
            // stored as "aVELRARIA_SUMb".
            if (jComboBoxWriteType.getSelectedIndex() == MyWriteType.VARIABLE.ordinal()) {
                myWrite.setValue(jTextFieldValue.getText());
            } else if (jComboBoxWriteType.getSelectedIndex() == MyWriteType.ATTRIBUTE.ordinal()) {
                myWrite.setValue(jTextFieldValue.getText());
            } else myWrite.setValue(jTextFieldValue.getText().replace("+", "VELRARIA_SUM"));
            
            myWrite.setFilename(jTextFieldFilename.getText());
            
            // The window closes only after every write, so the template is complete once the form
            // is gone.
            this.dispose();
        }
        
    }                                         

    /**
     * Closes without touching myWrite, so the template keeps its earlier values.
     */
    private void jButtonCancelActionPerformed(ActionEvent evt) {                                              
        this.dispose();
    }                                             

    /**
     * Applies the same relabelling as the handler that initComponents attaches to the combo box.
     */
    private void jComboBoxMyWriteTypeActionPerformed(ActionEvent evt) {                                                     
        if (jComboBoxWriteType.getSelectedIndex() == MyWriteType.VARIABLE.ordinal()) {
                jLabelWriteTypeName.setText(mxResources.get("variableName")+":");
        } else if (jComboBoxWriteType.getSelectedIndex() == MyWriteType.ATTRIBUTE.ordinal()) {
            jLabelWriteTypeName.setText(mxResources.get("attributeName")+":");
        }
    }                                                   

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        try {
            // Switches to Nimbus if it is installed, stopping at the first match; otherwise the
            // default look and feel stays.
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // A failure while setting the look and feel is only logged, and the form still opens.
            java.util.logging.Logger.getLogger(UMyWriteView.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(UMyWriteView.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(UMyWriteView.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(UMyWriteView.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // The form opens on a new UMyWrite, so OK has a template to write to, with the
                // bundle of its labels and type names loaded. It is shown on the event dispatch
                // thread.
                mxResources.add("velraria.resources.i18n.editor");
                new UMyWriteView(new UMyWrite()).setVisible(true);
            }
        });
    }


}
