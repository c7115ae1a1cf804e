// Stand-in for the game's (Minecraft's) screen: its widgets, set-up, clicks and both versions' draw calls.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class Screen {
    private final Component title;
    private final List<AbstractWidget> widgets = new ArrayList<>();
    private AbstractWidget focused;
    public int f_96543_;
    public int f_96544_;
    protected Font f_96547_;

    protected Screen(Component title) {
        this.title = title;
    }

    public Component getTitle() {
        return title;
    }

    public AbstractWidget getFocused() {
        return focused;
    }

    /** Run by the client each time it opens the screen. */
    public void init(Minecraft minecraft) {
        // The size comes from the client, always 960x540 here; the game passes width and height to
        // init.
        f_96543_ = minecraft.width;
        f_96544_ = minecraft.height;
        f_96547_ = minecraft.font;
        widgets.clear();
        focused = null;
        m_7856_();
    }

    protected void m_7856_() {
    }

    protected <T extends AbstractWidget> T m_142416_(T widget) {
        widgets.add(widget);
        return widget;
    }

    protected void m_169411_(AbstractWidget widget) {
        widgets.remove(widget);
    }

    public void m_7379_() {
        Minecraft.m_91087_().m_91152_(null);
    }

    public boolean m_7043_() {
        return true;
    }

    /** A mouse click: focuses the widget under the mouse, then clicks it. */
    public void click(int mouseX, int mouseY) {
        // Focus is set before the widget's click runs; the game focuses a widget only after it
        // accepts the click.
        focused = null;
        for (AbstractWidget widget : List.copyOf(widgets)) {
            if (widget.isMouseOver(mouseX, mouseY)) {
                focused = widget;
                widget.onClick();
                return;
            }
        }
    }

    /** One render pass, through the draw method of the game version that the screen overrides. */
    public void draw(int mouseX, int mouseY) throws NoSuchMethodException {
        Class<?> declaring = getClass()
                .getMethod("m_6305_", PoseStack.class, int.class, int.class, float.class).getDeclaringClass();
        if (declaring != Screen.class) m_6305_(new PoseStack(), mouseX, mouseY, 0);
        else m_88315_(new GuiGraphics(), mouseX, mouseY, 0);
    }

    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float delta) {
        drawWidgets();
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float delta) {
        drawWidgets();
    }

    private void drawWidgets() {
        for (AbstractWidget widget : widgets) Minecraft.m_91087_().drawn.add(widget.toString());
    }

    protected void m_6057_(PoseStack poseStack, ItemStack stack, int x, int y) {
        // Records only the stack; the game's 1.19.2 call draws the item's tooltip lines.
        new GuiGraphics().m_280153_(f_96547_, stack, x, y);
    }

    public static void m_93172_(PoseStack poseStack, int x1, int y1, int x2, int y2, int argb) {
        new GuiGraphics().m_280509_(x1, y1, x2, y2, argb);
    }
}
