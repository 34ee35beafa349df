/*
 * Provides a Swing form for editing one UMyEmissions command: its id, name, variable name and time
 * as text, plus ec, power, percentage, load and Pbt as numbers. The constructor that takes a
 * command first builds every component through initComponents, then fills the fields from the
 * command and swaps the resource-map labels, title and panel border for texts from mxResources.
 * Pressing OK runs a chain of checks through a ViewValidation instance. Only when every check
 * passes does it write the fields back into that same command object and dispose the frame. Cancel
 * disposes the frame without writing anything, and main opens the form by itself on a fresh
 * command.
 */
package velraria.view;

import com.mxgraph.util.mxResources;

import java.awt.Color;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JFrame;
import javax.swing.LayoutStyle;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import velraria.ViewValidation;
import velraria.templateCommands.UMyEmissions;

/**
 * This is a plain JFrame rather than a modal dialog, so making it visible does not block the
 * caller; the caller sees the edits only by reading the command object after OK.
 */
public class UMyEmissionsView extends JFrame {

    /**
     * The command edited in place. The constructor reads it and only the OK handler writes it, so
     * any other holder of the same reference sees the saved values.
     */
    private UMyEmissions myEmissions;

    /**
     * Leaves myEmissions null, so OK has nothing to write to. main opens the form on a new
     * UMyEmissions instead.
     */
    public UMyEmissionsView(){
        // Only the resource-map texts set in initComponents appear here. Every text field is empty
        // except percentage and time, which keep their resource defaults.
        initComponents();
    }

    public UMyEmissionsView(UMyEmissions myEmissions) {
        // initComponents must run first because it creates every label and field used below. The
        // title, label texts and border it loads from the resource map are then overwritten here
        // with mxResources texts.
        initComponents();

        this.myEmissions = myEmissions;

        // Id, name, variable name and time are passed straight to setText, so these getters yield
        // text rather than numbers.
        jTextFieldId.setText(myEmissions.getIdsim());
        jTextFieldName.setText(myEmissions.getName());
        jLabelVariableName.setText(mxResources.get("variableName") + ":");
        jTextFieldVariableName.setText(myEmissions.getVariableName());
        
        jPanelParams.setName(mxResources.get("emissionParameters"));
        // Replaces the titled border from initComponents with a one-pixel gray line border, titled
        // with the same mxResources text as the panel name.
        Border blackline = BorderFactory.createLineBorder(Color.GRAY, 1);
        TitledBorder tb = BorderFactory.createTitledBorder(blackline, mxResources.get("emissionParameters"));
        jPanelParams.setBorder(tb);
        // Each label is built as the resource text, then a unit, then a colon; an ec text of "EC"
        // gives "EC(g/kW.h):". The percentage label gets neither a unit nor a colon.
        jLabelEc.setText(mxResources.get("ec") + "(g/kW.h)" + ":");
        // Concatenating with "" turns the numeric getter value into text. A value of 12.5 shows as
        // "12.5", which the OK handler can parse back unchanged.
        jTextFieldEc.setText(myEmissions.getEc() + "");
        jTextFieldPercentage.setText(myEmissions.getPercentage() + "");
        jLabelPercentage.setText(mxResources.get("percentage"));
        this.setTitle(mxResources.get("emissions"));
        jLabelPower.setText(mxResources.get("power") + "(kW)" + ":");
        jTextFieldPower.setText(myEmissions.getPower() + "");
        jLabelTime.setText(mxResources.get("time") + "(h)" + ":");
        jTextFieldTime.setText(myEmissions.getTime());
        jLabelLoad.setText(mxResources.get("load") + "(kg)" + ":");
        jTextFieldLoad.setText(myEmissions.getLoad() + "");
        jLabelLCTWW.setText(mxResources.get("LCTWW") + "(kg)" + ":");
        jTextFieldLCTWW.setText(myEmissions.getPbt() + "");
        
    }

    /**
     * Returns the emissions command edited by this form.
     *
     * @return the emissions command
     */
    public UMyEmissions getMyEmissions() {
        // Returns the reference held in the field, which is the object given to the constructor,
        // so after OK it carries the parsed values. With the no-argument constructor it is null.
        return myEmissions;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // All components are created before any is configured, because both GroupLayout blocks
        // below refer to every one of them.
        jLabelID = new javax.swing.JLabel();
        jLabelName = new javax.swing.JLabel();
        jTextFieldName = new javax.swing.JTextField();
        jTextFieldId = new javax.swing.JTextField();
        jButtonCancel = new javax.swing.JButton();
        jButtonOk = new javax.swing.JButton();
        jLabelVariableName = new javax.swing.JLabel();
        jTextFieldVariableName = new javax.swing.JTextField();
        jPanelParams = new javax.swing.JPanel();
        jLabelEc = new javax.swing.JLabel();
        jTextFieldEc = new javax.swing.JTextField();
        jTextFieldPower = new javax.swing.JTextField();
        jLabelPower = new javax.swing.JLabel();
        jLabelLoad = new javax.swing.JLabel();
        jTextFieldLoad = new javax.swing.JTextField();
        jLabelLCTWW = new javax.swing.JLabel();
        jTextFieldLCTWW = new javax.swing.JTextField();
        jLabelPercentage = new javax.swing.JLabel();
        jTextFieldPercentage = new javax.swing.JTextField();
        jTextFieldTime = new javax.swing.JTextField();
        jLabelTime = new javax.swing.JLabel();

        // Closing the window disposes only this frame. It neither exits the application nor writes
        // anything to the command, so it behaves like Cancel.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // Default texts come from the resource map that the application framework keeps for this
        // class, reached through the VelrariaApp instance. Each key is a component name plus a
        // suffix such as ".text".
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(velraria.VelrariaApp.class).getContext().getResourceMap(UMyEmissionsView.class);
        setTitle(resourceMap.getString("Form.title")); // NOI18N
        // Every component is named after its field, the same prefix its resource keys use.
        setName("Form"); // NOI18N

        jLabelID.setText(resourceMap.getString("jLabelID.text")); // NOI18N
        jLabelID.setName("jLabelID"); // NOI18N

        jLabelName.setText(resourceMap.getString("jLabelName.text")); // NOI18N
        jLabelName.setName("jLabelName"); // NOI18N

        jTextFieldName.setName("jTextFieldName"); // NOI18N

        jTextFieldId.setName("jTextFieldId"); // NOI18N

        jButtonCancel.setText(resourceMap.getString("jButtonCancel.text")); // NOI18N
        jButtonCancel.setName("jButtonCancel"); // NOI18N
        // Both buttons only forward to the private handlers below, so any change to what OK or
        // Cancel does belongs there.
        jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonCancelActionPerformed(evt);
            }
        });

        jButtonOk.setText(resourceMap.getString("jButtonOk.text")); // NOI18N
        jButtonOk.setName("jButtonOk"); // NOI18N
        jButtonOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonOkActionPerformed(evt);
            }
        });

        jLabelVariableName.setText(resourceMap.getString("jLabelVariableName.text")); // NOI18N
        jLabelVariableName.setName("jLabelVariableName"); // NOI18N

        jTextFieldVariableName.setName("jTextFieldVariableName"); // NOI18N

        // The model constructor replaces this border with its own. With the no-argument
        // constructor this resource-map title stays.
        jPanelParams.setBorder(javax.swing.BorderFactory.createTitledBorder(resourceMap.getString("jPanelParams.border.title"))); // NOI18N
        jPanelParams.setName("jPanelParams"); // NOI18N

        jLabelEc.setText(resourceMap.getString("jLabelEc.text")); // NOI18N
        jLabelEc.setName("jLabelEc"); // NOI18N

        jTextFieldEc.setName("jTextFieldEc"); // NOI18N

        jTextFieldPower.setName("jTextFieldPower"); // NOI18N

        jLabelPower.setText(resourceMap.getString("jLabelPower.text")); // NOI18N
        jLabelPower.setName("jLabelPower"); // NOI18N

        jLabelLoad.setText(resourceMap.getString("jLabelLoad.text")); // NOI18N
        jLabelLoad.setName("jLabelLoad"); // NOI18N

        jTextFieldLoad.setName("jTextFieldLoad"); // NOI18N

        jLabelLCTWW.setText(resourceMap.getString("jLabelLCTWW.text")); // NOI18N
        jLabelLCTWW.setName("jLabelLCTWW"); // NOI18N

        jTextFieldLCTWW.setName("jTextFieldLCTWW"); // NOI18N

        jLabelPercentage.setText(resourceMap.getString("jLabelPercentage.text")); // NOI18N
        jLabelPercentage.setName("jLabelPercentage"); // NOI18N

        // Percentage and time are the only text fields given default text from the resource map.
        // The model constructor then overwrites both with the command's values.
        jTextFieldPercentage.setText(resourceMap.getString("jTextFieldPercentage.text")); // NOI18N
        jTextFieldPercentage.setName("jTextFieldPercentage"); // NOI18N

        // The parameter panel has its own GroupLayout, separate from the frame's, and it is nested
        // into the frame layout as one component.
        GroupLayout jPanelParamsLayout = new GroupLayout(jPanelParams);
        jPanelParams.setLayout(jPanelParamsLayout);
        // Horizontally, ec, percentage and power each form a column with the label above its
        // field. The first two columns are non-resizable groups, and power follows after an
        // 18-pixel gap with its field fixed at 95 pixels. A second row puts the load field (85
        // pixels) beside the LCTWW field (184 pixels), with the load label on its own line.
        jPanelParamsLayout.setHorizontalGroup(
            jPanelParamsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelParamsLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanelParamsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanelParamsLayout.createSequentialGroup()
                        .addGroup(jPanelParamsLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(jTextFieldEc, GroupLayout.Alignment.TRAILING)
                            .addComponent(jLabelEc, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanelParamsLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(jTextFieldPercentage, GroupLayout.Alignment.TRAILING)
                            .addComponent(jLabelPercentage, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGap(18, 18, 18)
                        .addGroup(jPanelParamsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabelPower)
                            .addComponent(jTextFieldPower, GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 7, Short.MAX_VALUE))
                    .addGroup(jPanelParamsLayout.createSequentialGroup()
                        .addComponent(jTextFieldLoad, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanelParamsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jTextFieldLCTWW, GroupLayout.PREFERRED_SIZE, 184, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabelLCTWW, GroupLayout.DEFAULT_SIZE, 191, Short.MAX_VALUE)))
                    .addComponent(jLabelLoad))
                .addContainerGap())
        );
        // Vertically, the three top labels share one baseline and their three fields another.
        // Below them, load and LCTWW each stack as a label over a field and align at the bottom.
        // The top gap can stretch, so any extra height lands above the rows.
        jPanelParamsLayout.setVerticalGroup(
            jPanelParamsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelParamsLayout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(jPanelParamsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelEc)
                    .addComponent(jLabelPower)
                    .addComponent(jLabelPercentage))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelParamsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jTextFieldEc, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jTextFieldPower, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jTextFieldPercentage, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelParamsLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(jPanelParamsLayout.createSequentialGroup()
                        .addComponent(jLabelLoad)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jTextFieldLoad, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanelParamsLayout.createSequentialGroup()
                        .addComponent(jLabelLCTWW)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jTextFieldLCTWW, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
        );

        // As with percentage, this default time text is shown only until the model constructor
        // overwrites it.
        jTextFieldTime.setText(resourceMap.getString("jTextFieldTime.text")); // NOI18N
        jTextFieldTime.setName("jTextFieldTime"); // NOI18N

        jLabelTime.setText(resourceMap.getString("jLabelTime.text")); // NOI18N
        jLabelTime.setName("jLabelTime"); // NOI18N

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // ID and name labels sit on one line, with the id field fixed at 34 pixels and the name
        // field taking the rest of the row. The variable name and time fields share that width,
        // with time preferring 263 pixels. A fixed 138-pixel margin sits on the right. OK and
        // Cancel are right-aligned, 27 pixels apart and 152 pixels from the edge.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(5, 5, 5)
                        .addComponent(jLabelID)
                        .addGap(18, 18, 18)
                        .addComponent(jLabelName))
                    .addComponent(jLabelVariableName)
                    .addComponent(jLabelTime)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                        .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                            .addComponent(jTextFieldId, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(jTextFieldName))
                        .addComponent(jTextFieldVariableName, GroupLayout.Alignment.LEADING)
                        .addComponent(jTextFieldTime, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 263, Short.MAX_VALUE))
                    .addComponent(jPanelParams, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(138, 138, 138))
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(165, Short.MAX_VALUE)
                .addComponent(jButtonOk)
                .addGap(27, 27, 27)
                .addComponent(jButtonCancel)
                .addGap(152, 152, 152))
        );
        // Top to bottom: the id and name labels, then their fields on one baseline, then the
        // variable name label and field, then the time label and field. After a wider unrelated
        // gap comes the parameter panel at its preferred height, then both buttons on one
        // baseline, with at least 21 pixels below.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelID)
                    .addComponent(jLabelName))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jTextFieldId, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jTextFieldName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabelVariableName)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTextFieldVariableName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabelTime)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTextFieldTime, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jPanelParams, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jButtonCancel)
                    .addComponent(jButtonOk))
                .addContainerGap(21, Short.MAX_VALUE))
        );

        // pack sizes the frame to the preferred size both layouts compute, so it must come after
        // the layouts are set. No other size is set for the frame in this class.
        pack();
    }
    /**
     * Field initializers run before either constructor body, so this validator already exists by
     * the time OK can be pressed.
     */
    ViewValidation validar = new ViewValidation();

    private void jButtonOkActionPerformed(ActionEvent evt) {

        boolean validation = true;
        // The checks are chained with &&, so once one field fails the remaining checks are not
        // made and only the first missing or non-numeric field, in this order, is acted on.
        validation = validation && !validar.isEmpty(jTextFieldId, "ID");
        // The second argument to each check is the display name of its field. Only the ID check
        // uses a literal instead of an mxResources text.
        validation = validation && !validar.isEmpty(jTextFieldName, mxResources.get("name"));
        validation = validation && !validar.isEmpty(jTextFieldVariableName, mxResources.get("variableName"));
        validation = validation && !validar.isEmpty(jTextFieldEc, mxResources.get("ec"));
        validation = validation && !validar.isEmpty(jTextFieldPower, mxResources.get("power"));
        // Time is checked only for being empty, never for being a number, because it is stored as
        // text through setTime.
        validation = validation && !validar.isEmpty(jTextFieldTime, mxResources.get("time"));
        validation = validation && !validar.isEmpty(jTextFieldLoad, mxResources.get("load"));
        validation = validation && !validar.isEmpty(jTextFieldLCTWW, mxResources.get("Pbt"));
        validation = validation && !validar.isEmpty(jTextFieldPercentage, mxResources.get("percentage"));
        // The number checks come after all nine emptiness checks. An empty ec field therefore
        // fails as empty, and only filled fields reach the number checks.
        validation = validation && !validar.isNotNumber(jTextFieldEc, mxResources.get("ec"));
        validation = validation && !validar.isNotNumber(jTextFieldPower, mxResources.get("power"));
        validation = validation && !validar.isNotNumber(jTextFieldLoad, mxResources.get("load"));
        validation = validation && !validar.isNotNumber(jTextFieldLCTWW, mxResources.get("Pbt"));
        validation = validation && !validar.isNotNumber(jTextFieldPercentage, mxResources.get("percentage"));


        // No setter runs until every check has passed. A failed check leaves the command exactly
        // as it was and the frame open for correction.
        if (validation) {
            // Text fields are stored exactly as typed, with no trimming or further checks.
            this.myEmissions.setIdsim(this.jTextFieldId.getText());
            this.myEmissions.setName(this.jTextFieldName.getText());
            this.myEmissions.setVariableName(this.jTextFieldVariableName.getText());
            this.myEmissions.setTime(this.jTextFieldTime.getText());
            
            // These fields go through Double.parseDouble as typed; the checks above let OK through
            // only when each one holds a number in Java's format, e.g. "12.5" or "1e3".
            this.myEmissions.setEc(Double.parseDouble(this.jTextFieldEc.getText()));
            // Double.parseDouble ignores leading and trailing whitespace, so " 7 " in the power
            // field stores 7.0.
            this.myEmissions.setPower(Double.parseDouble(this.jTextFieldPower.getText()));
            this.myEmissions.setPercentage(Double.parseDouble(this.jTextFieldPercentage.getText()));
            this.myEmissions.setLoad(Double.parseDouble(this.jTextFieldLoad.getText()));
            // The LCTWW field holds the command's Pbt value; the checks above name it "Pbt".
            this.myEmissions.setPbt(Double.parseDouble(this.jTextFieldLCTWW.getText()));
            // Disposing only on success keeps the form on screen whenever a check fails. The saved
            // values are read back through the command object itself.
            this.dispose();
        }
    }

    private void jButtonCancelActionPerformed(ActionEvent evt) {
        // Nothing has been written to myEmissions before OK, so disposing here discards every edit
        // made in the form.
        this.dispose();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        /* If Nimbus is not available, stay with the default look and feel. */
        try {
            // Looks up Nimbus by its display name, installs it by class name and stops at the
            // first match.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // Each of the four catch blocks logs at SEVERE and lets startup continue, so the form
            // still opens with whichever look and feel is current.
            java.util.logging.Logger.getLogger(UMyEmissionsView.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(UMyEmissionsView.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(UMyEmissionsView.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(UMyEmissionsView.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                // The frame is built and shown on the event dispatch thread, as Swing requires for
                // creating components. It opens on a new UMyEmissions, so OK has a template to
                // write to, with the bundle of its labels loaded.
                mxResources.add("velraria.resources.i18n.editor");
                new UMyEmissionsView(new UMyEmissions()).setVisible(true);
            }
        });
    }
    /**
     * Every component below is created in initComponents, so the constructors and handlers may
     * touch them only after that call has run.
     */
    private javax.swing.JButton jButtonCancel;
    private javax.swing.JButton jButtonOk;
    private javax.swing.JLabel jLabelEc;
    private javax.swing.JLabel jLabelID;
    private javax.swing.JLabel jLabelLCTWW;
    private javax.swing.JLabel jLabelLoad;
    private javax.swing.JLabel jLabelName;
    private javax.swing.JLabel jLabelPercentage;
    private javax.swing.JLabel jLabelPower;
    private javax.swing.JLabel jLabelTime;
    private javax.swing.JLabel jLabelVariableName;
    private javax.swing.JPanel jPanelParams;
    private javax.swing.JTextField jTextFieldEc;
    private javax.swing.JTextField jTextFieldId;
    private javax.swing.JTextField jTextFieldLCTWW;
    private javax.swing.JTextField jTextFieldLoad;
    private javax.swing.JTextField jTextFieldName;
    private javax.swing.JTextField jTextFieldPercentage;
    private javax.swing.JTextField jTextFieldPower;
    private javax.swing.JTextField jTextFieldTime;
    private javax.swing.JTextField jTextFieldVariableName;
}
