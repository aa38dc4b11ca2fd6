/*
 * Shows its body only for the active layer of an enclosing layered dialog, found through a
 * page-scope attribute: the body is included when this tag's name equals the dialog's current
 * layer.
 */
package com.cisco.nm.uii.taglib.complex;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

	public class LayerContentsTag extends TagSupport {

		protected String name = null;

		public String getName() {
			return (this.name);
		}

		public void setName(String name) {
			this.name = name;
		}

		public int doStartTag() throws JspException {

			LayeredDialogTag parent = (LayeredDialogTag) pageContext
					.getAttribute("com.cisco.nm.uii.taglib.complex.LAYEREDDIALOG");

			if (parent == null) {
				throw new JspException(
						"Should be nested inside a Layered Dialog Tag.");
			}

			String currentLayer = parent.getCurrentLayer();
			if (this.name.equals(currentLayer)) {
				return EVAL_BODY_INCLUDE;

			} else {
				return SKIP_BODY;
			}

		}

		public void release() {
			super.release();
			this.name = null;
		}

	}
