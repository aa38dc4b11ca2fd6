package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;
