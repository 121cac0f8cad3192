/*
 * Builds a fixed-size about window: a 600 by 350 frame centred on the screen, holding logo and
 * plot images, title, credits, clickable support and website labels, and a status line with a
 * Register button. The status line and the button both depend on SignatureVerifier.verify applied
 * to the last model and file kept in Settings. The constructor creates every component and then
 * calls initLayout, which needs all fields to exist already. The static open methods hand fixed
 * URLs to BrowserLauncher and can be called without a frame instance, as RegisterPageListener
 * does. showRegistration and closeFrame are package-level actions for listeners.
 */
package hospital.javagui;

import hospital.javagui.domain.Settings;
import hospital.javagui.domain.SignatureVerifier;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.WindowConstants;

public final class AboutFrame extends JFrame {
  JButton registerButton;
  JButton okButton;
  JLabel statusLabel;
  JLabel boomerSiteLabel;
  JLabel copyrightLabel;
  JLabel supportLabel;
  JLabel jguibSiteLabel;
  JLabel emailLabel;

  {
    // Instance initializers run before the constructor body, so logoLabel already exists when
    // initLayout sets its bounds and icon.
    this.logoLabel = new JLabel();
  }

  JLabel logoLabel;
  JLabel titleLabel;
  JLabel plotLabel;

  {
    // Like the logo, plotLabel is created before the constructor body runs, so initLayout can use
    // it.
    this.plotLabel = new JLabel();
  }

  JLabel regCodeLabel;
  JLabel resolutionLabel;
  JTextArea authorsArea;

  /**
   * Every label, button and the text area must be created before initLayout runs, because
   * initLayout dereferences each field. An exception part way through initLayout is only printed,
   * and the frame is still constructed with the later steps left undone.
   */
  public AboutFrame() {
    this.regCodeLabel = new JLabel();
    this.resolutionLabel = new JLabel();
    this.titleLabel = new JLabel();
    this.copyrightLabel = new JLabel();
    this.authorsArea = new JTextArea();
    this.supportLabel = new JLabel();
    this.boomerSiteLabel = new JLabel();
    this.jguibSiteLabel = new JLabel();
    this.okButton = new JButton();
    this.statusLabel = new JLabel();
    this.registerButton = new JButton();
    this.emailLabel = new JLabel();
    try {
      this.initLayout();
    } catch (final Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Any exception from BrowserLauncher.openURL is discarded, so the user gets no feedback when the call
   * fails.
   */
  public static void openBoomerSite() {
    try {
      BrowserLauncher.openURL("http://www.boomer.example/");
    } catch (final Exception e) {
    }
  }

  /**
   * Uses a mailto URI for the support address instead of an http address. Otherwise it behaves
   * like openBoomerSite, including the silent failure.
   */
  public static void openSupportMail() {
    try {
      BrowserLauncher.openURL("mailto:support@software.example");
    } catch (final Exception e) {
    }
  }

  public static void openJguibSite() {
    try {
      BrowserLauncher.openURL("http://www.jguib.example/");
    } catch (final Exception e) {
    }
  }

  /**
   * RegisterPageListener calls this when the registration-code image is clicked. The page is on
   * the same site that openJguibSite opens.
   */
  public static void openRegisterPage() {
    try {
      BrowserLauncher.openURL("http://www.jguib.example/register.php");
    } catch (final Exception e) {
    }
  }

  /**
   * Builds a new RegistrationDialog owned by this frame on every call, so each Register click
   * opens a separate dialog instead of reusing one. ShowRegistrationListener calls this from the
   * Register button.
   */
  final void showRegistration() {
    final RegistrationDialog theDialog = new RegistrationDialog(this, "Registration", false);
    theDialog.show();
  }

  /**
   * Only hides the frame, so its components stay as they are and it can be shown again. The window
   * close button disposes it instead (see DISPOSE_ON_CLOSE below).
   */
  final void closeFrame() {
    this.hide();
  }

  private void initLayout() throws Exception {
    this.setSize(new Dimension(600, 350));
    this.setTitle("About JGuiB v3.0");
    final Toolkit theToolKit = Toolkit.getDefaultToolkit();
    final Dimension theScreenSize = theToolKit.getScreenSize();
    final Dimension theSize = this.getSize();
    if (theSize.height > theScreenSize.height) {
      theSize.height = theScreenSize.height;
    }
    if (theSize.width > theScreenSize.width) {
      theSize.width = theScreenSize.width;
    }
    // Centres the frame by halving the free screen space. For example, a 600 by 350 frame on a
    // 1280 by 1024 screen lands at (340, 337).
    this.setLocation((theScreenSize.width - this.getSize().width) / 2, (theScreenSize.height - this.getSize().height)
        / 2);
    // Positions are absolute pixels because the content pane's layout is set to null further down.
    // Without setBounds a component would keep a zero size and not appear.
    this.logoLabel.setBounds(new Rectangle(0, 0, 277, 59));
    this.logoLabel.setRequestFocusEnabled(true);
    this.logoLabel.setIcon(new ImageIcon(ImageLoader.loadImage("JGuiB.png")));
    this.logoLabel.setForeground(Color.lightGray);
    this.logoLabel.setBorder(BorderFactory.createRaisedBevelBorder());
    this.plotLabel.setBounds(new Rectangle(0, 59, 280, 171));
    this.plotLabel.setRequestFocusEnabled(true);
    this.plotLabel.setIcon(new ImageIcon(ImageLoader.loadImage("Plot.gif")));
    this.plotLabel.setForeground(Color.lightGray);
    this.plotLabel.setBorder(BorderFactory.createRaisedBevelBorder());
    this.regCodeLabel.setBounds(new Rectangle(15, 234, 135, 31));
    this.regCodeLabel.setRequestFocusEnabled(true);
    this.regCodeLabel.setIcon(new ImageIcon(ImageLoader.loadImage("RegCode.gif")));
    this.regCodeLabel.setToolTipText("click here to link JGuiB registration center");
    this.regCodeLabel.setForeground(Color.lightGray);
    // A click on the registration-code image goes through RegisterPageListener to
    // openRegisterPage.
    this.regCodeLabel.addMouseListener(new RegisterPageListener(this));
    this.resolutionLabel.setBounds(new Rectangle(15, 267, 280, 20));
    this.resolutionLabel.setRequestFocusEnabled(true);
    this.resolutionLabel.setText("Best screen resolution = 1280x1024\n");
    this.resolutionLabel.setFont(new java.awt.Font("Times New Roman", Font.BOLD, 14));
    this.titleLabel.setBounds(new Rectangle(280, 5, 300, 20));
    this.titleLabel.setRequestFocusEnabled(true);
    this.titleLabel.setText("JGuiB\u00AE (Java GUI for BOOMER) Version 3.0");
    this.titleLabel.setFont(new java.awt.Font("Times New Roman", Font.BOLD, 14));
    this.copyrightLabel.setBounds(new Rectangle(280, 32, 300, 20));
    this.copyrightLabel.setRequestFocusEnabled(true);
    this.copyrightLabel.setText("2003-2007 Copyright\u00AE");
    this.copyrightLabel.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 13));
    this.authorsArea
        .setText("  Authors:\n       Idea: Alex Morgan, PhD\n       Algorithm and Maintain:\n       Sam Taylor, MS\n  Institute:\n       College of Pharmacy,\n       Example Medical University");
    this.authorsArea.setTabSize(8);
    this.authorsArea.setBackground(SystemColor.window);
    this.authorsArea.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 15));
    this.authorsArea.setBounds(new Rectangle(280, 60, 313, 131));
    this.supportLabel.setBounds(new Rectangle(285, 193, 316, 31));
    this.supportLabel.setRequestFocusEnabled(true);
    this.supportLabel.setText("Tech & Service support: support@software.example");
    this.supportLabel.setForeground(Color.blue);
    this.supportLabel.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 15));
    this.supportLabel.addMouseListener(new FrameSupportMailMouseListener(this));

    this.boomerSiteLabel.setBounds(new Rectangle(285, 219, 314, 31));
    this.boomerSiteLabel.setRequestFocusEnabled(true);
    this.boomerSiteLabel.setText("BOOMER website: http://www.boomer.example/");
    this.boomerSiteLabel.setForeground(Color.blue);
    this.boomerSiteLabel.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 15));
    this.boomerSiteLabel.addMouseListener(new BoomerSiteMouseListener(this));

    this.jguibSiteLabel.setBounds(new Rectangle(285, 244, 313, 31));
    this.jguibSiteLabel.setRequestFocusEnabled(true);
    this.jguibSiteLabel.setText("JGuiB website: http://www.jguib.example/");
    this.jguibSiteLabel.setForeground(Color.blue);
    this.jguibSiteLabel.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 15));
    this.jguibSiteLabel.addMouseListener(new JguibSiteFrameListener(this));

    this.okButton.setBounds(new Rectangle(530, 290, 60, 20));
    this.okButton.setActionCommand("");
    this.okButton.setText("OK");
    this.okButton.addActionListener(new AuxWindowListener(this));

    // With a null layout the content pane keeps the setBounds positions above instead of
    // rearranging the components.
    this.getContentPane().setLayout(null);
    this.getContentPane().setBackground(Color.white);
    // Closing the window disposes the frame, while closeFrame only hides it.
    this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

    this.setLocale(Locale.getDefault());

    this.statusLabel.setFont(new java.awt.Font("Times New Roman", Font.BOLD, 12));
    this.statusLabel.setRequestFocusEnabled(true);
    // Only the text differs between the two branches. The colour and bounds are the same, so the
    // status line sits in the same place whichever edition is reported.
    if (SignatureVerifier.verify(Settings.getLastModel(), Settings.getLastFile())) {
      this.statusLabel.setText("Registration Version");
      this.statusLabel.setForeground(Color.red);
      this.statusLabel.setBounds(new Rectangle(15, 290, 433, 30));
    } else {
      this.statusLabel.setText("Trial  Version");
      this.statusLabel.setForeground(Color.red);
      this.statusLabel.setBounds(new Rectangle(15, 290, 433, 30));
    }
    this.registerButton.setBounds(new Rectangle(450, 290, 60, 20));
    this.registerButton.setAlignmentX(0.0f);
    this.registerButton.setAlignmentY(0.0f);
    this.registerButton.setMargin(new Insets(0, 0, 0, 0));
    this.registerButton.setText("Register");

    // The Register button repeats the same verify check. It is hidden when the check passes.
    // Otherwise it is shown and wired to ShowRegistrationListener, which opens the registration
    // dialog through showRegistration.
    if (SignatureVerifier.verify(Settings.getLastModel(), Settings.getLastFile())) {
      this.registerButton.setVisible(false);
    } else {
      this.registerButton.setVisible(true);
      this.registerButton.addActionListener(new ShowRegistrationListener(this));
    }
    this.emailLabel.addMouseListener(new FrameSupportMailMouseListener(this));
    this.emailLabel.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 12));
    this.emailLabel.setForeground(Color.blue);
    this.emailLabel.setText("support@software.example");
    this.emailLabel.setRequestFocusEnabled(true);
    this.emailLabel.setBounds(new Rectangle(280, 274, 130, 31));
    // A component appears only once it is added to the content pane. Under the null layout the
    // order of these adds only affects painting where bounds overlap, and the earliest added is
    // drawn on top.
    this.getContentPane().add(this.logoLabel, null);
    this.getContentPane().add(this.plotLabel, null);
    this.getContentPane().add(this.titleLabel, null);
    this.getContentPane().add(this.authorsArea, null);
    this.getContentPane().add(this.okButton, null);
    this.getContentPane().add(this.statusLabel, null);
    this.getContentPane().add(this.registerButton, null);
    this.getContentPane().add(this.regCodeLabel, null);
    this.getContentPane().add(this.resolutionLabel, null);
    this.getContentPane().add(this.supportLabel, null);

    this.getContentPane().add(this.boomerSiteLabel, null);

    this.getContentPane().add(this.jguibSiteLabel, null);
    this.getContentPane().add(this.copyrightLabel, null);
  }
}
