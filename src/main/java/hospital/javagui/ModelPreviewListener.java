package hospital.javagui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ModelPreviewListener extends MouseAdapter {

  private final ModelPanel owner;

  ModelPreviewListener(final ModelPanel owner) {
    super();
    this.owner = owner;
  }

  public final void mouseClicked(final MouseEvent e) {
    // A click on the model picture opens the owner's larger preview window.
    this.owner.showPreview();
  }
}
