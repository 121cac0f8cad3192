/*
 * Shows a dialog with a user name field and a registration code field, placed with absolute XY
 * constraints and centred on the screen. On construction it fills both fields from Settings, and
 * if SignatureVerifier accepts that pair, it disables the fields and the Register button. register
 * checks the typed code against the fixed string "JGuiB v3.0" and, on success, saves that string
 * and the code through Settings. Cancel and a successful registration hide the dialog.
 */
package hospital.javagui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import hospital.javagui.domain.SignatureVerifier;
import hospital.javagui.domain.Settings;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public final class RegistrationDialog extends JDialog {
  JTextField nameField = new JTextField();
  JTextField codeField = new JTextField();
  JButton registerButton = new JButton();
  JButton cancelButton = new JButton();
  JLabel nameLabel = new JLabel();
  JLabel codeLabel = new JLabel();
  XYLayout layout = new XYLayout();

  public RegistrationDialog(Frame parent, String title, boolean modal) {
    super(parent, title, modal);

    // If initComponents throws, loading and pack are skipped and the exception is only printed.
    try {
      this.initComponents();
      this.loadRegistration();
      this.pack();
    } catch (Exception ex) {
      ex.printStackTrace();
    }

  }

  /**
   * The name comes from Settings.getLastModel and the code from getLastFile; once a verified pair
   * locks the fields and Register, Cancel is the only active button.
   */
  private void loadRegistration() {
    this.nameField.setText(Settings.getLastModel());
    this.codeField.setText(Settings.getLastFile());
    if (SignatureVerifier.verify(this.nameField.getText(), this.codeField.getText())) {
      this.nameField.setEnabled(false);
      this.codeField.setEnabled(false);
      this.registerButton.setEnabled(false);
    }

  }

  final void closeDialog() {
    // Hides rather than disposes, so the dialog keeps its field values and can be shown again.
    this.hide();
  }

  /**
   * On failure the dialog stays open with its fields unchanged, so the code can be corrected and
   * tried again.
   */
  final void register() {
    if (SignatureVerifier.verify("JGuiB v3.0", this.codeField.getText())) {
      Settings setting = new Settings();
      setting.setLastSelection("JGuiB v3.0", this.codeField.getText());
      JOptionPane.showMessageDialog(this, "Register successfully!!");
      this.hide();
    } else {
      JOptionPane.showMessageDialog(this, "Error with  user's name or registration code!!");
    }

  }

  private void initComponents() throws Exception {
    this.getContentPane().setLayout(this.layout);
    this.setTitle("Registration of JGuiB v3.0");
    this.registerButton.setText("Register");
    this.registerButton.addActionListener(new RegisterButtonListener(this));
    this.cancelButton.setText("Cancel");
    this.cancelButton.addActionListener(new RegistrationDialogListener(this));
    this.nameLabel.setFont(new Font("Dialog", Font.BOLD, 12));
    this.nameLabel.setText("User's Name :");
    this.codeLabel.setFont(new Font("Dialog", Font.BOLD, 12));
    this.codeLabel.setText("Registration Code :");
    this.nameField.setText("");
    this.codeField.setText("");
    this.layout.setWidth(523);
    this.layout.setHeight(212);
    this.getContentPane().add(this.cancelButton, new XYConstraints(400, 161, 80, 30));
    this.getContentPane().add(this.registerButton, new XYConstraints(300, 161, 92, 30));
    this.getContentPane().add(this.nameLabel, new XYConstraints(33, 50, 120, 33));
    this.getContentPane().add(this.nameField, new XYConstraints(127, 45, 169, 40));
    this.getContentPane().add(this.codeField, new XYConstraints(127, 99, 380, 40));
    this.getContentPane().add(this.codeLabel, new XYConstraints(6, 100, 120, 33));
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = new Dimension(this.layout.getWidth(), this.layout.getHeight());
    if (frameSize.height > screenSize.height) {
      frameSize.height = screenSize.height;
    }

    if (frameSize.width > screenSize.width) {
      frameSize.width = screenSize.width;
    }

    // Centres the 523×212 layout area; on a 1920×1080 screen, x = (1920−523)/2 = 698 and y =
    // (1080−212)/2 = 434.
    this.setLocation((screenSize.width - this.layout.getWidth()) / 2, (screenSize.height - this.layout.getHeight()) / 2);
  }
}
