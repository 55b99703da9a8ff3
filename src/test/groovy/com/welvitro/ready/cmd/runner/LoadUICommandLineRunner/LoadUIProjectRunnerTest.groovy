package com.welvitro.ready.cmd.runner.LoadUICommandLineRunner

import org.junit.Test

import static com.eviware.loadui.cmd.LoadUITestParams.ReportFormat.*

class LoadUIProjectRunnerTest {
    String project = new File(getClass().getResource('sample-load-project.xml').toURI()).path
    LoadUIProjectRunner runner = new LoadUIProjectRunner()
    String out, err

    int run(String... args) {
        def oldOut = System.out, oldErr = System.err
        def outBuffer = new ByteArrayOutputStream(), errBuffer = new ByteArrayOutputStream()
        System.out = new PrintStream(outBuffer, true)
        System.err = new PrintStream(errBuffer, true)
        try {
            return runner.runFromCommandLine(args)
        } finally {
            System.out = oldOut
            System.err = oldErr
            out = outBuffer.toString()
            err = errBuffer.toString()
        }
    }

    def getParams() { runner.@commandLineOptions.testParams }

    @Test
    void runsTheNamedLoadTestOfTheProjectWithTheParsedOptions() {
        assert run('-n', 'Smoke', '-L60:0:200', '-a', 'host:8080=A,B', '-F', 'csv', '-SThroughput', '-S', 'Latency',
                '-s', '-l', '-A', 'false', '-r', 'out', '-eraw.csv=Latency', '-Dkey=value', project) == 0
        assert out.contains('Load test [Smoke] of project [Sample Load Project]')
        assert params.limits as List == ['60', '0', '200']
        assert params.agents.collectEntries { k, v -> [k, v as List] } == ['host:8080': ['A', 'B']]
        assert params.reportsFormat == CSV
        assert params.statisticsPages as List == ['Throughput', 'Latency']
        assert params.statisticsSummary && params.local
        assert params.abort == 'false'
        assert params.reportsDirectory == 'out'
        assert params.rawDataExport as List == ['raw.csv=Latency']
        assert params.systemProperties as List == ['key=value']
    }

    @Test
    void absentAndOddOptionValues() {
        assert run(project) == 0
        assert params.reportsFormat == PDF
        assert params.statisticsPages.length == 0
        assert params.agents.isEmpty()
        assert !params.local && !params.statisticsSummary
        assert [params.limits, params.abort, params.loadTestName, params.rawDataExport, params.systemProperties] == [null] * 5

        assert run('-Fbogus', '-a', 'h=A', '-a', 'h=B,C', '-a', 'bare', project) == 0
        assert params.reportsFormat == UNKNOWN
        assert params.agents.collectEntries { k, v -> [k, v as List] } == [h: ['B', 'C'], bare: null]
    }

    @Test
    void missingOrDisabledProjectEndsWithAnError() {
        assert run('-n', 'Smoke', new File(project).parent + '/none.xml') == 1
        assert err.contains('none.xml] not found')

        def disabled = File.createTempFile('disabled', '.xml')
        disabled.deleteOnExit()
        disabled.text = '<project name="Off" disabled="true"/>'
        assert run(disabled.path) == 1
        assert err.contains('because the project is disabled')
        assert !out.contains('Load test [')
    }

    @Test
    void helpOrBadCommandLinePrintsTheOptions() {
        assert run('-h') == 0
        assert out.contains('-L,--limits <arg>')
        assert run('-n', 'Smoke') == 1
        assert out.contains('usage: LoadUI Project Runner [options] <project-file>')
        assert run('-x', project) == 1
        assert err.contains('Unrecognized option: -x')
    }
}
