/*
 * Lists every server farm from the model as one table row, with name, type, address type,
 * predictor, fail action and Server NAT columns. The constructor builds the columns, and
 * populateSFarmTable refills the rows whenever it is called.
 */
package com.cisco.nm.dice.pkgs.features.serverfarm.ui;

import com.cisco.nm.dice.pkgs.features.serverfarm.cli.ServerFarmModel;
import com.cisco.nm.dice.pkgs.features.serverfarm.dm.ServerFarm;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

public class ServerFarmTable extends TableBD {

		ServerFarmModel _sfModel;

		StringColumnBD _name;
		StringColumnBD _pred;
		StringColumnBD _type;
		StringColumnBD _addType;
		StringColumnBD _fAction;
		StringColumnBD _transp;

		IntegerColumnBD _real;
		IntegerColumnBD _redv;

		String keys[];


		/**
		 * Columns are built once here; rows appear only when populateSFarmTable runs.
		 */
		public ServerFarmTable (ServerFarmModel sfModel) {
			_sfModel = sfModel;
			constructSFarmTable();
		}

		/**
		 * Only Name is sortable; the on-screen column order follows the add calls below.
		 */
		public void constructSFarmTable() {

			_name = new StringColumnBD();
			_name.setLabel("Name");
			_name._options.incl(ColumnOption.SORTABLE);
			_type = new StringColumnBD();
			_type.setLabel("Type");

			_addType = new StringColumnBD();
			_addType.setLabel("Address Type");

			_pred = new StringColumnBD();
			_pred.setLabel("Predictor");

			_fAction = new StringColumnBD();
			_fAction.setLabel("Fail Action");

			_transp = new StringColumnBD();
			_transp.setLabel("Server NAT");
			this.add(_name);
			this.add(_type);
			this.add(_addType);
			this.add(_pred);
			this.add(_fAction);
			this.add(_transp);
		}

        /**
         * Clears first so repeated calls never duplicate rows; refresh then shows the new rows.
         */
        public void populateSFarmTable() {

            this.clearRows();
            ServerFarm[] sfs = _sfModel._sfAbstractModel.getServerFarms();
            for(int row = 0;row<sfs.length;row++) {
                ServerFarm sf = sfs[row];
                addRow(sf);
            }
            this.refresh();
        }


		/**
		 * A null farm adds nothing. Every column gets exactly one value per farm, so the order of
		 * the appVal calls need not match the column order.
		 */
		public void addRow(ServerFarm sf) {

			if (sf==null) {
				return;
			}
			_name.appVal(sf.getName());
			_type.appVal(sf.getType().getDescr());
			_addType.appVal(sf.getAddressType().getDescr());
			_fAction.appVal(sf.getfaction().getDescr());
			_pred.appVal(sf.getPredictor().getDescr());
			String transp = "Enabled";
			if ( sf.isTransparent() ) {
				transp = "Disabled";
			}
			_transp.appVal(transp);
		}

}
