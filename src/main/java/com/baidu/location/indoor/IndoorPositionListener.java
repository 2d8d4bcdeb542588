/*
 * Turns each (distance, direction) callback through o.a into an indoor BDLocation, using state on
 * the owning g instance. When af and ag are both set it first tries
 * com.baidu.location.indoor.mapversion.a.a.a with z. Otherwise, or when that returns null, it
 * falls back to owner.a from M and L. It then checks the result, stores it back in M and L and, in
 * indoor mode, records history and may pass on a dead-reckoning copy. The method is synchronized
 * on this listener.
 */
package com.baidu.location.indoor;

import com.baidu.location.BDLocation;

import java.util.Date;
import java.util.List;

class IndoorPositionListener implements o.a {
 
   IndoorPositionListener(g owner) {
      this.owner = owner;
   }

   @Override
   public synchronized void a(double distance, double direction) {
      // These owner fields are set on every call, even when the guard below skips all further work
      // because neither L nor M exceeds 0.1.
      this.owner.a_3 = true;
      this.owner.b_3 = true;
      this.owner.N = 0.4D;
      if(this.owner.L > 0.1D || this.owner.M > 0.1D) {
         double[] position = null;
         boolean matched = false;
         // A null result from this first route leaves matched false, so the fallback below still
         // runs.
         if(this.owner.af && this.owner.ag) {
            position = com.baidu.location.indoor.mapversion.a.a.a(this.owner.z, distance, direction);
            if(position != null) {
               matched = true;
            }
         }

         if(!this.owner.af || !this.owner.ag || !matched) {
            position = this.owner.a(this.owner.M, this.owner.L, distance, direction);
         }

         List list = this.owner.ah;
         list.add(Float.valueOf((float)direction));
         this.owner.O = direction;

         try {
            double referenceLatitude = this.owner.M;
            double referenceLongitude = this.owner.L;
            if(this.owner.ad != null) {
               referenceLatitude = this.owner.ad.getLatitude();
               referenceLongitude = this.owner.ad.getLongitude();
            }

            // A fix is dropped if either coordinate is below 1, or if n.a of it against the
            // reference point (ad's coordinates when ad is set) exceeds 10000. A null position
            // throws here, and the catch ends the call.
            if(position[0] < 1.0D || position[1] < 1.0D || n.a(position[0], position[1], referenceLatitude, referenceLongitude) > 10000.0D) {
               return;
            }

            BDLocation location = new BDLocation();
            location.setLocType(161);
            location.setLatitude(position[0]);
            location.setLongitude(position[1]);
            location.setRadius(15.0F);
            if(this.owner.Y) {
               location.setRadius(8.0F);
            }

            location.setDirection((float)direction);
            Date date = new Date();
            location.setTime(this.owner.d_3.format(date));
            // Storing the accepted fix in M and L makes the next call's fallback and reference
            // start from this point.
            this.owner.M = position[0];
            this.owner.L = position[1];
            if(this.owner.z != null) {
               location.setFloor(this.owner.z);
            }

            if(this.owner.A != null) {
               location.setBuildingID(this.owner.A);
            }

            if(this.owner.C != null) {
               location.setBuildingName(this.owner.C);
            }

            location.setParkAvailable(this.owner.F);
            String networkType = "wf";
            if(this.owner.E != null) {
               networkType = this.owner.E;
            } else if(this.owner.Y) {
               networkType = "ble";
            }

            location.setNetworkLocationType(networkType);
            if(this.owner.r) {
               location.setIndoorLocMode(true);
               this.owner.w++;
               // R is emptied once it holds more than 50 entries, so it never holds more than 51.
               if(this.owner.R.size() > 50) {
                  this.owner.R.clear();
               }

               this.owner.R.add(this.owner.new g_2(this.owner.m.d(), distance, direction));
               // every third step, while fewer than 60 updates, also report a dead-reckoning fix
               if(this.owner.w < 60 && this.owner.m.d() % 3 == 0) {
                  this.owner.x++;
                  location.setNetworkLocationType("dr");
                  BDLocation drLocation = new BDLocation(location);
                  drLocation.setNetworkLocationType("dr2");
                  // The copy goes to Z.a only when Z exists, Z.c() is true and U exceeds 2;
                  // otherwise it goes to g.access$9100, with 29 when Z is ready and 21 when it is
                  // not.
                  if(this.owner.Z != null && this.owner.Z.c()) {
                     if(this.owner.U > 2L) {
                        this.owner.Z.a(drLocation);
                     } else {
                        g.access$9100(this.owner, drLocation, 29);
                     }
                  } else {
                     g.access$9100(this.owner, drLocation, 21);
                  }
               }
            }
         } catch (Exception e) {
            return;
         }

      }
   }

   final g owner;
}
