/*
 * Fixed table of eighteen purchasable items, tagged by the type string "Weapon", "Ammo", "Armor"
 * or "Item". Each is an immutable Weapon with a price, maxAmount, damage and a premium flag, and
 * the constructor fixes amount at 0. equals, hashCode and toString cover all seven fields, so two
 * entries are equal only if both name and type match as well as the numbers.
 */
package app.gamedata;

import kotlin.jvm.internal.Intrinsics;

public final class WeaponData {
    /**
     * Every "Ammo" and "Item" entry has damage 0. Among the "Weapon" entries, only Dynamite and
     * Hand Grenade have a maxAmount other than 1 (both 10). Only Area Disruptor and Energy Globe
     * carry premium 1.
     */
    public static final Weapon[] weapons = new Weapon[]{
            new Weapon("Knife", "Weapon", 100, 1, 1, 0),
            new Weapon("Pistol", "Weapon", 500, 1, 3, 0),
            new Weapon("Pistol Bullet", "Ammo", 5, 100, 0, 0),
            new Weapon("Shotgun", "Weapon", 2500, 1, 5, 0),
            new Weapon("Shotgun Shell", "Ammo", 5, 100, 0, 0),
            new Weapon("Machine Gun", "Weapon", 4000, 1, 6, 0),
            new Weapon("M.Gun Bullet", "Ammo", 5, 250, 0, 0),
            new Weapon("Flamethrower", "Weapon", 7500, 1, 7, 0),
            new Weapon("Gas Canister", "Ammo", 200, 10, 0, 0),
            new Weapon("Dynamite", "Weapon", 250, 10, 8, 0),
            new Weapon("Hand Grenade", "Weapon", 500, 10, 9, 0),
            new Weapon("Rocket Launcher", "Weapon", 10000, 1, 10, 0),
            new Weapon("Rocket", "Ammo", 500, 5, 0, 0),
            new Weapon("Area Disruptor", "Weapon", 500000, 1, 50, 1),
            new Weapon("Energy Globe", "Ammo", 25000, 10, 0, 1),
            new Weapon("Heavy Coat", "Armor", 1000, 1, 5, 0),
            new Weapon("Bulletproof Vest", "Armor", 10000, 1, 10, 0),
            new Weapon("Can of No-Scent", "Item", 1000, 10, 0, 0)};

    public static final class Weapon {
        public final String name;
        public final String type;
        public final int price;
        public final int maxAmount;
        public final int amount;
        public final int damage;
        public final int premium;

        /**
         * Arguments come in the order name, type, price, maxAmount, damage, premium; amount is not
         * passed.
         */
        public Weapon(String name, String type, int price, int maxAmount, int damage, int premium) {
            this.name = name;
            this.type = type;
            this.price = price;
            this.maxAmount = maxAmount;
            this.amount = 0;
            this.damage = damage;
            this.premium = premium;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Weapon)) return false;

            Weapon weapon = (Weapon) other;
            if (!Intrinsics.areEqual(this.name, weapon.name)) return false;
            if (!Intrinsics.areEqual(this.type, weapon.type)) return false;
            if (this.price != weapon.price) return false;
            if (this.maxAmount != weapon.maxAmount) return false;
            if (this.amount != weapon.amount) return false;
            if (this.damage != weapon.damage) return false;
            return this.premium == weapon.premium;
        }

        @Override
        public int hashCode() {
            // A base-31 polynomial over name, type, price, maxAmount, amount and damage, with
            // premium added last. It uses the same fields as equals(), so equal weapons always
            // hash alike.
            return Integer.hashCode(this.premium) + (31 * (31 * (31 * (31 * (31 * (31 * this.name.hashCode() + this.type.hashCode()) + this.price) + this.maxAmount) + this.amount) + this.damage));
        }

        @Override
        public String toString() {
            return "Weapon(name=" + this.name + ", type=" + this.type + ", price=" + this.price + ", maxAmount=" + this.maxAmount + ", amount=" + this.amount + ", damage=" + this.damage + ", premium=" + this.premium + ')';
        }
    }
}
