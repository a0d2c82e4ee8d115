package org.bukkit.command;

// Stand-in for a command's sender: prints messages; an operator has every permission.
public class CommandSender {

    private final String name;
    private boolean op;

    public CommandSender(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    public void sendMessage(String message) {
        System.out.println(name + "> " + message);
    }

    /**
     * Any permission follows op alone, unlike Bukkit's permission checks.
     */
    public boolean hasPermission(String permission) {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }
}
