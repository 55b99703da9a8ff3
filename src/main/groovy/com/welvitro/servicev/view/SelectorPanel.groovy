/*
 * Builds a four-region panel whose west side lists one label per item and whose center shows a
 * card for the chosen item. Subclasses supply the items, their text, a text-to-item lookup, a
 * licence check and the north, south and center content. Focusing a licensed label goes through
 * the shared focus listener to setCurrentOption, which highlights the matching label and shows
 * that card. refreshItems rebuilds both panels in place and restores the selection.
 */
package com.welvitro.servicev.view

import com.welvitro.ready.ui.style.gradient.GradientLabel

import java.awt.Component
import java.awt.event.FocusEvent
import java.awt.event.FocusListener
import java.util.concurrent.atomic.AtomicReference

import javax.annotation.Nullable
import javax.swing.JPanel

abstract class SelectorPanel<Selectable> extends SvpModulePanel {
    protected Selectable currentOption
    SelectorPanelStyles styles = new SelectorPanelStyles()

    /**
     * Hold the built center and west panels so replacePanel can find and swap them.
     */
    final centerPanelRef = new AtomicReference()
    final westPanelButtonsRef = new AtomicReference()
    final List<GradientLabel> optionButtons = []

    private FocusListener selectionListener = new FocusListener() {
        @Override
        void focusGained(FocusEvent focusEvent) {
            // The item is looked up from the label's text, so each text must map back to its item
            // through itemFor.
            setCurrentOption(itemFor(focusEvent.source.text))
            allOptionButtons().findAll { !it.equals(focusEvent.source) }.each {
                it.deactivate()
            }
            focusEvent.source.activate()

        }

        @Override
        void focusLost(FocusEvent focusEvent) {
            // The losing label is deactivated only if another label is already active, so the
            // selection stays highlighted when focus leaves the list.
            if (allOptionButtons().findAll { it.active && !focusEvent.source.equals(it) }) {
                focusEvent.source.deactivate()
            }
        }
    }

    protected abstract void createNorthPanel()

    protected abstract void createSouthPanel()

    protected abstract void createCenterPanels()

    protected abstract Selectable itemFor(String text)

    protected abstract String textFor(Selectable item)

    protected abstract boolean licenceOk(Selectable item)

    protected abstract List<Selectable> allItems()

    protected void createWestPanelTopComponent() {}

    @Override
    protected Component build() {
        builder.panel(styles.mainPanelStyle()) {
            panel(styles.northPanelParentStyle()) {
                createNorthPanel()
            }

            panel(styles.southPanelParentStyle()) {
                createSouthPanel()
            }

            panel(styles.westPanelParentStyle()) {
                resolveWestPanel()
            }

            panel(styles.centerPanelParentStyle()) {
                resolveCenterPanels()
            }
        }
    }

    protected void resolveCenterPanels() {
        centerPanelRef.set(builder.panel(styles.emptyCenterStyle()) {
            createCenterPanels()
        })
    }


    protected void resolveWestPanel() {
        // Cleared so a rebuild drops the previous labels.
        optionButtons.clear()
        westPanelButtonsRef.set(builder.panel(styles.westPanelStyle()) {
            createWestPanelTopComponent()
            scrollPane(border: emptyBorder(0)) {
                panel(styles.westPanelItemsParentStyle()) {
                    panel(styles.optionButtonStyles()) {
                        optionButtons.addAll(allItems().collect { item ->
                            String itemText = textFor(item)
                            def ok = licenceOk(item)
                            GradientLabel label = styles.selectableLabel(itemText, ok)
                            // Unlicensed items are shown but get no listener, so focusing them
                            // selects nothing.
                            if (ok) {
                                addSelectionListener(label)
                            }
                            widget(label)
                        })
                    }
                }
            }
        })
    }

    public void addSelectionListener(GradientLabel label) {
        // Clearing first keeps the shared listener from being attached twice.
        label.clearFocusListeners()
        label.addFocusListener(selectionListener)
    }

    public void setCurrentOption(@Nullable Selectable currentOption) {
        def panel = centerPanelRef.get()
        def items = allItems()
        if (currentOption != null && items) {
            this.currentOption = currentOption
            String itemText = textFor(currentOption)
            for (optionButton in optionButtons) {
                if (optionButton.text == itemText) {
                    optionButton.activate()
                } else {
                    optionButton.deactivate()
                }
            }
            // Card names are item texts, so the center layout must offer show(parent, name), as
            // CardLayout does.
            panel.layout.show(panel, itemText)
        } else {
            // fall back to the first available item
            if (items && items.first()) {
                setCurrentOption(items.first())
            }
        }

    }

    public void refreshItems() {
        builder.doLater() {
            // Saved before rebuilding; the center is rebuilt first so the restored selection shows
            // a card in the new panel.
            def current = currentOption
            replacePanel(centerPanelRef, this.&resolveCenterPanels)
            replacePanel(westPanelButtonsRef, this.&resolveWestPanel)
            setCurrentOption(current)
        }
    }

    private List<GradientLabel> allOptionButtons() {
        return this.@optionButtons
    }

    protected void replacePanel(AtomicReference<JPanel> reference, Runnable runnable) {
        def old = reference.get()
        // The old panel must already be attached; its replacement goes into the same parent.
        def parent = old.parent
        parent.remove(old)
        runnable.call()
        parent.add(reference.get())
        revalidate()
    }

    public Selectable getCurrentOption() {
        return currentOption
    }
}
