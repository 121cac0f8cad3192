/*
 * Builds a JPanel counterpart to AboutFrame for the MainFrame passed in. It shows the same kind of
 * credits, plot and registration-code images, and clickable support and website labels. It differs
 * in its larger fonts, its own pixel positions, listeners bound to the panel, and a fixed Full
 * Edition label in place of a verified status line. The constructor creates the components, and
 * initLayout then places them absolutely and adds them to the panel. The static open methods send
 * fixed URLs to BrowserLauncher.
 */
package hospital.javagui;

import hospital.javagui.domain.Settings;
import hospital.javagui.domain.SignatureVerifier;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public final class AboutPanel extends JPanel {
  JButton registerButton;
  JLabel fullEditionLabel;
  JLabel boomerSiteLabel;
  JLabel copyrightLabel;
  JLabel supportLabel;
  JLabel emailLabel;
  JLabel titleLabel;
  JLabel jguibSiteLabel;

  {
    // This initializer runs before the constructor body, so plotLabel exists when initLayout
    // configures it.
    this.plotLabel = new JLabel();
  }

  JLabel regCodeLabel;
  JLabel plotLabel;
  JLabel resolutionLabel;
  JTextArea authorsArea;

  /**
   * All fields must be non-null before initLayout dereferences them. An exception there is only
   * printed, leaving the panel constructed but partly laid out.
   */
  public AboutPanel(final MainFrame theFrame) {
    this.regCodeLabel = new JLabel();
    this.resolutionLabel = new JLabel();
    this.titleLabel = new JLabel();
    this.copyrightLabel = new JLabel();
    this.authorsArea = new JTextArea();
    this.supportLabel = new JLabel();
    this.boomerSiteLabel = new JLabel();
    this.jguibSiteLabel = new JLabel();
    this.fullEditionLabel = new JLabel();
    this.registerButton = new JButton();
    this.emailLabel = new JLabel();
    try {
      this.initLayout();
    } catch (final Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Any exception from BrowserLauncher.openURL is discarded, so a failed call shows the user nothing.
   */
  public static void openBoomerSite() {
    try {
      BrowserLauncher.openURL("http://www.boomer.example/");
    } catch (final Exception e) {
    }
  }

  /**
   * Sends a mailto URI for the support address. Like the other open methods, it shows nothing when
   * the launch fails.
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
   * Opens the same registration page URL as AboutFrame.openRegisterPage, so a change to one should
   * be made in both.
   */
  public static void openRegisterPage() {
    try {
      BrowserLauncher.openURL("http://www.jguib.example/register.php");
    } catch (final Exception e) {
    }
  }

  private void initLayout() throws Exception {
    this.setLayout(null);
    this.plotLabel.setBounds(new Rectangle(29, 75, 280, 171));
    this.plotLabel.setRequestFocusEnabled(true);
    this.plotLabel.setIcon(new ImageIcon(ImageLoader.loadImage("Plot.gif")));
    this.plotLabel.setForeground(Color.lightGray);
    this.plotLabel.setBorder(BorderFactory.createRaisedBevelBorder());
    this.regCodeLabel.setBounds(new Rectangle(79, 269, 185, 40));
    this.regCodeLabel.setRequestFocusEnabled(true);
    this.regCodeLabel.setIcon(new ImageIcon(ImageLoader.loadImage("RegCode.gif")));
    this.regCodeLabel.setToolTipText("click here to link JGuiB registration center");
    this.regCodeLabel.setForeground(Color.lightGray);
    // The registration-code image gets RegisterCodeLinkListener, which takes this panel, rather
    // than AboutFrame's RegisterPageListener.
    this.regCodeLabel.addMouseListener(new RegisterCodeLinkListener(this));
    this.resolutionLabel.setBounds(new Rectangle(28, 326, 280, 20));
    this.resolutionLabel.setRequestFocusEnabled(true);
    this.resolutionLabel.setText("Best screen resolution = 1280x1024\n");
    // Fonts here are larger than in AboutFrame, for example 18 points instead of 14, which is why
    // the bounds are wider and taller too.
    this.resolutionLabel.setFont(new java.awt.Font("Times New Roman", Font.BOLD, 18));
    this.titleLabel.setBounds(new Rectangle(30, 20, 482, 36));
    this.titleLabel.setRequestFocusEnabled(true);
    this.titleLabel.setText("JGuiB\u00AE (Java GUI for BOOMER) Version 3.0");
    this.titleLabel.setFont(new java.awt.Font("Times New Roman", Font.BOLD, 22));
    this.copyrightLabel.setBounds(new Rectangle(531, 41, 193, 31));
    this.copyrightLabel.setRequestFocusEnabled(true);
    this.copyrightLabel.setText("2003-2007 Copyright\u00AE");
    this.copyrightLabel.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 18));
    this.authorsArea
        .setText("  Authors:\n       Idea:\n       Alex Morgan & Chris Parker\n       Algorithm and Maintain:\n       Sam Taylor\n  Institute:\n       College of Pharmacy,\n       Example Medical University");
    this.authorsArea.setTabSize(8);
    this.authorsArea.setBackground(SystemColor.window);
    this.authorsArea.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 18));
    this.authorsArea.setBounds(new Rectangle(345, 76, 330, 184));
    this.supportLabel.setBounds(new Rectangle(345, 259, 365, 31));
    this.supportLabel.setRequestFocusEnabled(true);
    this.supportLabel.setText("Tech & Service support: support@software.example");
    this.supportLabel.setForeground(Color.blue);
    this.supportLabel.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 18));
    this.supportLabel.addMouseListener(new PanelSupportMailMouseListener(this));

    this.boomerSiteLabel.setBounds(new Rectangle(345, 294, 360, 31));
    this.boomerSiteLabel.setRequestFocusEnabled(true);
    this.boomerSiteLabel.setText("BOOMER website: http://www.boomer.example/");
    this.boomerSiteLabel.setForeground(Color.blue);
    this.boomerSiteLabel.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 18));
    this.boomerSiteLabel.addMouseListener(new BoomerSitePanelListener(this));

    this.jguibSiteLabel.setBounds(new Rectangle(345, 331, 358, 31));
    this.jguibSiteLabel.setRequestFocusEnabled(true);
    this.jguibSiteLabel.setText("JGuiB website: http://www.jguib.example/");
    this.jguibSiteLabel.setForeground(Color.blue);
    this.jguibSiteLabel.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 18));

    this.jguibSiteLabel.addMouseListener(new JguibSiteMouseListener(this));

    // The edition label always reads Full Edition and does not consult SignatureVerifier, unlike
    // AboutFrame's status line.
    this.fullEditionLabel.setFont(new java.awt.Font("Times New Roman", Font.BOLD, 18));
    this.fullEditionLabel.setRequestFocusEnabled(true);
    this.fullEditionLabel.setText("Full Edition");
    this.fullEditionLabel.setForeground(Color.red);
    this.fullEditionLabel.setBounds(new Rectangle(605, 13, 108, 30));
    this.registerButton.setBounds(new Rectangle(597, 371, 60, 20));
    this.registerButton.setAlignmentX(0.0f);
    this.registerButton.setAlignmentY(0.0f);
    this.registerButton.setMargin(new Insets(0, 0, 0, 0));
    this.registerButton.setText("Register");

    if (SignatureVerifier.verify(Settings.getLastModel(), Settings.getLastFile())) {
      this.registerButton.setVisible(false);
    } else {
      this.registerButton.setVisible(false);
      this.registerButton.addActionListener(new AboutPanelNoOpListener(this));
    }

    this.emailLabel.addMouseListener(new PanelSupportMailMouseListener(this));
    this.emailLabel.setFont(new java.awt.Font("Times New Roman", Font.PLAIN, 12));
    this.emailLabel.setForeground(Color.blue);
    this.emailLabel.setText("support@software.example");
    this.emailLabel.setRequestFocusEnabled(true);
    this.emailLabel.setBounds(new Rectangle(280, 274, 130, 31));

    // Only children added here are painted. Under the null layout the add order matters only where
    // bounds overlap, and the earlier added is drawn on top.
    this.add(this.plotLabel, null);
    this.add(this.registerButton, null);

    this.add(this.copyrightLabel, null);

    this.add(this.titleLabel, null);
    this.add(this.resolutionLabel, null);

    this.add(this.jguibSiteLabel, null);
    this.add(this.boomerSiteLabel, null);

    this.add(this.supportLabel, null);
    this.add(this.regCodeLabel, null);

    this.add(this.authorsArea, null);

    this.add(this.fullEditionLabel, null);
  }
}
